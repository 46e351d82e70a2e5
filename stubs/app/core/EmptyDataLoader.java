// Stands in for an image loader's loader that loads nothing (the int is the mode its caller
// gives).
package app.core;

public final class EmptyDataLoader implements DataLoader {
    public final int mode;

    public EmptyDataLoader(int mode) {
        this.mode = mode;
    }
}
