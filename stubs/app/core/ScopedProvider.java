// Stands in for a dependency-injection provider (a scoped Provider).
package app.core;

public interface ScopedProvider {
    Object get();
}
