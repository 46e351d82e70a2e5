// Stands in for the ads SDK's load callback of a web view: holds its kind and its result.
package app.core;

public final class TaggedCallback {
    public final int kind;
    public final Object target;

    public TaggedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
