// Stands in for a futures library's immediately failed future.
package app.core;

public final class FailedFuture extends FutureContext {
    public FailedFuture(Throwable failure) {
        setFailure(failure);
    }
}
