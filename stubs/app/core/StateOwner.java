// Stands in for a coroutines library's object whose state an atomic operation checks.
package app.core;

public interface StateOwner {
    Object getState();
}
