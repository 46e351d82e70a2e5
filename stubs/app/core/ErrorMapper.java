// Stands in for a futures library's fallback: turns a failure into a result.
package app.core;

public interface ErrorMapper {
    Object apply(Throwable failure);
}
