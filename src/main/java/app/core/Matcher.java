/*
 * Single-method predicate: matches reports whether the given object passes the implementation's
 * test.
 */
package app.core;

public interface Matcher {
    boolean matches(Object obj);
}
