// Stands in for an image loader's factory of combined loaders (the ints are the mode and
// argument its caller gives).
package app.core;

public final class MultiLoaderFactory {
    public final int mode;
    public final int arg;

    public MultiLoaderFactory(int mode, int arg) {
        this.mode = mode;
        this.arg = arg;
    }
}
