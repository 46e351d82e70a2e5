// Stands in for an image loader's error when no loader handles a model and data class.
package app.core;

public final class NoLoaderException extends RuntimeException {
    public NoLoaderException(Class modelClass, Class dataClass) {
        super("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
    }
}
