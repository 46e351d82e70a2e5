// Stands in for WorkManager's battery-charging constraint tracker: holds its context and executor.
package app.core;

import android.content.Context;

public final class BatteryChargingTracker {
    public final Context context;
    public final TaskExecutor taskExecutor;

    public BatteryChargingTracker(Context context, TaskExecutor taskExecutor) {
        this.context = context;
        this.taskExecutor = taskExecutor;
    }
}
