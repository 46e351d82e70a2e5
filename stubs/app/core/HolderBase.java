// Stands in for a library's base holder: keeps the value it is given.
package app.core;

public abstract class HolderBase {
    public final Object value;

    protected HolderBase() {
        this(null);
    }

    protected HolderBase(Object value) {
        this.value = value;
    }
}
