// Stands in for a futures library's value holder: holds one value, null included.
package app.core;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
