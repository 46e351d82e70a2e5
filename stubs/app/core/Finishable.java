// Stands in for a library's finishable object.
package app.core;

public interface Finishable {
    void finish();
}
