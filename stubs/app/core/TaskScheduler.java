// Stands in for a coroutines library's scheduler: a pool of named worker threads, between the
// core and maximum size, whose idle workers end after the idle time (in nanoseconds).
package app.core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class TaskScheduler {
    /** Counts the blocks scheduled. */
    public static final AtomicLongFieldUpdater<TaskScheduler> stateUpdater =
            AtomicLongFieldUpdater.newUpdater(TaskScheduler.class, "scheduled");
    public volatile long scheduled;
    public final ThreadPoolExecutor pool;

    public TaskScheduler(int corePoolSize, int maxPoolSize, long idleTimeout, String schedulerName) {
        AtomicInteger count = new AtomicInteger();
        this.pool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, idleTimeout, TimeUnit.NANOSECONDS,
                new LinkedBlockingQueue<>(), r -> new Thread(r, schedulerName + "-worker-" + count.incrementAndGet()));
    }

    public void schedule(Runnable block, TaskMode mode, boolean tailDispatch) {
        stateUpdater.incrementAndGet(this);
        pool.execute(block);
    }
}
