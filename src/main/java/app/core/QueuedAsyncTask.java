/*
 * Chains AsyncTasks through a shared ValueSource that holds a task deque, the running task and an
 * executor: when one task posts its result, the next queued task becomes the running one and is
 * started on that executor.
 */
package app.core;

import android.os.AsyncTask;

import java.util.ArrayDeque;
import java.util.concurrent.ThreadPoolExecutor;

// AsyncTask that, once finished, starts the next task waiting in its queue.
public abstract class QueuedAsyncTask extends AsyncTask {
    public ValueSource queue;
    public final TaskListener listener;

    public QueuedAsyncTask(TaskListener listener) {
        this.listener = listener;
    }

    public void onTaskFinished(String result) {
        ValueSource queue1 = queue;
        if (queue1 != null) {
            queue1.running = null;
            // poll yields null on an empty deque, which leaves running null and starts nothing.
            Object nextTask = ((ArrayDeque) queue1.tasks).poll();
            QueuedAsyncTask task = (QueuedAsyncTask) nextTask;
            queue1.running = task;
            if (task != null) {
                task.executeOnExecutor((ThreadPoolExecutor) queue1.executor);
            }
        }
    }

    @Override
    public void onPostExecute(Object result) {
        onTaskFinished((String) result);
    }
}
