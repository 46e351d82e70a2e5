// Stands in for an image loader's default data rewinder: holds the data it rewinds (its caller
// makes one for file descriptors too).
package app.core;

public final class DefaultRewinder implements Rewinder {
    public final Object data;

    public DefaultRewinder(Object data) {
        this.data = data;
    }
}
