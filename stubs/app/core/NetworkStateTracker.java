// Stands in for WorkManager's network-state constraint tracker: holds its context and executor.
package app.core;

import android.content.Context;

public final class NetworkStateTracker {
    public final Context context;
    public final TaskExecutor taskExecutor;

    public NetworkStateTracker(Context context, TaskExecutor taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
