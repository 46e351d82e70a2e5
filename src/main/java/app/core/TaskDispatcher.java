/*
 * Sends completion callbacks to an executor and passes failures on to a stored CompletableTask.
 * The mode set in the constructor picks which kind of DispatchTask is queued.
 */
package app.core;

import java.util.concurrent.Executor;

public final class TaskDispatcher implements TaskCompletionListener, ErrorListener, ResultListener {

    public final int mode;

    public final ContextHolder owner;
    public final CompletableTask callback;
    public final Executor executor;

    public TaskDispatcher(Executor executor,
            ContextHolder owner,
            CompletableTask callback,
            int mode) {
        this.mode = mode;
        this.executor = executor;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void dispatch(CompletableTask callback) {
        // Mode 0 queues kind 1 and any other mode queues kind 2. The task wraps the parameter
        // callback, which hides the field of the same name.
        switch (mode) {
            case 0:
                executor.execute(new DispatchTask(this, callback, 1));
                break;
            default:
                executor.execute(new DispatchTask(this, callback, 2));
                break;
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // This uses the callback stored at construction, not one passed to dispatch.
        callback.setException(e);
    }

}
