// Stands in for a cancellation listener (fragment's special-effect cancel): release() lets go.
package app.core;

public interface CancelListener {
    void release();
}
