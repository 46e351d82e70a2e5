/*
 * Runs every dispatched block on a TaskScheduler built from the constructor's pool settings,
 * ignoring the DispatchContext and always using TaskModes.defaultMode.
 */
package app.core;

public abstract class AbstractDispatcher extends BaseDispatcher {
    public final TaskScheduler dispatcher;

    public AbstractDispatcher(int corePoolSize, int maxPoolSize, long idleTimeout, String schedulerName) {
        this.dispatcher = new TaskScheduler(corePoolSize, maxPoolSize, idleTimeout, schedulerName);
    }

    @Override
    public final void dispatch(DispatchContext context, Runnable block) {
        this.dispatcher.schedule(block, TaskModes.defaultMode, false);
    }
}
