// Stands in for an image loader's data rewinder; its users only create and return it.
package app.core;

public interface Rewinder {
}
