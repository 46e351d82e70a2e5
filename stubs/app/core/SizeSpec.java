// Stands in for the ads SDK's ad size: a kind, width, height and a flag set.
package app.core;

public final class SizeSpec {
    public final int kind;
    public final int width;
    public final int height;
    public final int flags;

    public SizeSpec(int kind, int width, int height, int flags) {
        this.kind = kind;
        this.width = width;
        this.height = height;
        this.flags = flags;
    }
}
