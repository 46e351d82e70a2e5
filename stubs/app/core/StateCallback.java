// Stands in for a library's state callback; its users only hold it.
package app.core;

public interface StateCallback {
}
