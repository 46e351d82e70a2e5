// Stands in for a tasks library's failure listener.
package app.core;

public interface ErrorListener {
    void onFailure(Exception e);
}
