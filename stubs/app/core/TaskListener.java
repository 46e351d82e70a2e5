// Stands in for a listener of an async task; its users only hold it.
package app.core;

public interface TaskListener {
}
