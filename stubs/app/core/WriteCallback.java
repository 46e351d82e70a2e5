// Stands in for an image loader's disk-cache write callback; its users only pass it on.
package app.core;

public interface WriteCallback {
}
