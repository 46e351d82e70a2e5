// Stands in for a library's base helper: keeps the int it is built with.
package app.core;

public abstract class HelperBase {
    public final int value;

    protected HelperBase(int value) {
        this.value = value;
    }
}
