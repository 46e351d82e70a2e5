// Stands in for a tasks library's queued listener call: holds its dispatcher, callback and kind.
package app.core;

public final class DispatchTask implements Runnable {
    public final TaskDispatcher dispatcher;
    public final CompletableTask callback;
    public final int kind;

    public DispatchTask(TaskDispatcher dispatcher, CompletableTask callback, int kind) {
        this.dispatcher = dispatcher;
        this.callback = callback;
        this.kind = kind;
    }

    // The result it would hand on belongs to the absent tasks library: nothing is delivered here.
    @Override
    public void run() {
    }
}
