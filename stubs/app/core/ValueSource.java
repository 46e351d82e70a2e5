// Stands in for a library's value source: holds a value, or serves as the queue of async tasks
// that run one at a time on its executor.
package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.ThreadPoolExecutor;

public final class ValueSource {
    public Object value;
    public QueuedAsyncTask running;
    public final ArrayDeque tasks = new ArrayDeque();
    public ThreadPoolExecutor executor;

    public Object get() {
        return value;
    }
}
