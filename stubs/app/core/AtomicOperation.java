// Stands in for a coroutines library's atomic operation: prepare checks its condition (null when
// it holds), complete finishes it on the affected node.
package app.core;

public abstract class AtomicOperation {
    public abstract Marker prepare(Object affected);

    public abstract void complete(Object affected, Object failure);
}
