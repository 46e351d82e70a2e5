// Stands in for WorkManager's battery-not-low constraint tracker: holds its context and executor.
package app.core;

import android.content.Context;

public final class BatteryNotLowTracker {
    public final Context context;
    public final TaskExecutor taskExecutor;

    public BatteryNotLowTracker(Context context, TaskExecutor taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
