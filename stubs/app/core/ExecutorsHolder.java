// Stands in for the Google Mobile Ads SDK's executors (no ad server here): a background thread
// and one that runs a task on the calling thread.
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorsHolder {
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    public static final Executor callingExecutor = Runnable::run;
}
