/*
 * Holds a shared ValueHolder whose value is null, named empty.
 */
package app.core;

public interface Constants {
    public static final ValueHolder empty = new ValueHolder((Object) null);
}
