// Stands in for an image loader's disk-cache key; its users only pass it on.
package app.core;

public interface CacheKey {
}
