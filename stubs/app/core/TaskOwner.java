// Stands in for a library's task owner; its users only hold it.
package app.core;

public interface TaskOwner {
}
