/*
 * Untyped supplier: get() returns an Object, so callers cast the result themselves.
 */
package app.core;

public interface Supplier {
    Object get();
}
