// Stands in for a crypto library's primitive that wraps a set of primitives.
package app.core;

public final class WrappedPrimitive implements Primitive {
    public final PrimitiveSet set;

    public WrappedPrimitive(PrimitiveSet set) {
        this.set = set;
    }
}
