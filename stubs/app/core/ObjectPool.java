// Stands in for an image loader's object pool; its users only hold and pass it on.
package app.core;

public interface ObjectPool {
}
