// Stands in for a futures library's catching future: takes on its input's result, and when the
// input fails with the given error type, completes with what the fallback makes of the failure.
package app.core;

public abstract class FutureBase extends FutureContext {
    public final FutureContext input;
    public final Class<?> errorType;
    public final Object fallback;

    protected FutureBase(FutureContext input, Class<?> errorType, Object fallback) {
        this.input = input;
        this.errorType = errorType;
        this.fallback = fallback;
        input.addListener(this::onInputDone);
    }

    private void onInputDone() {
        Throwable failure = input.failure;
        if (failure == null) {
            set(input.value);
        } else if (!errorType.isInstance(failure)) {
            setFailure(failure);
        } else {
            Object result;
            try {
                result = handleError(fallback, failure);
            } catch (Throwable t) {
                setFailure(t);
                return;
            }
            complete(result);
        }
    }

    public abstract Object handleError(Object fallback, Throwable failure);

    public abstract void complete(Object result);
}
