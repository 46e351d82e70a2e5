// Stands in for a library's snapshot type; its users only cast to it.
package app.core;

public interface Snapshot {
}
