// Stands in for a library's tracked item; its users only hold and print it.
package app.core;

public interface TrackedItem {
}
