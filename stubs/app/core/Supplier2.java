// Stands in for a dependency-injection provider whose value is read under three names; each
// implementer overrides one of them and the other two return the same value.
package app.core;

public interface Supplier2 {
    default Object get() {
        return getRequired();
    }

    default Object getRequired() {
        return getDelegate();
    }

    default Object getDelegate() {
        return get();
    }
}
