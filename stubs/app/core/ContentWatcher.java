// Stands in for a library's receiver of content-change notices.
package app.core;

public interface ContentWatcher {
    void handleChange();
}
