// Stands in for a tasks library's completion listener: dispatch is told of a finished task.
package app.core;

public interface TaskCompletionListener {
    void dispatch(CompletableTask callback);
}
