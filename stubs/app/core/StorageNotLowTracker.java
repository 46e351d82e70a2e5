// Stands in for WorkManager's storage-not-low constraint tracker: holds its context and executor.
package app.core;

import android.content.Context;

public final class StorageNotLowTracker {
    public final Context context;
    public final TaskExecutor taskExecutor;

    public StorageNotLowTracker(Context context, TaskExecutor taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
