// Stands in for a library utility base class: a null check that throws on null.
package app.core;

public abstract class Ac3Util {
    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}
