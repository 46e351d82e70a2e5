// Stands in for a Play tasks completion source: completes its task once, with a result or an error.
package app.core;

public class TaskSource extends FutureContext {
    public boolean trySetResult(Object result) {
        return set(result);
    }

    public void setError(Exception error) {
        setFailure(error);
    }
}
