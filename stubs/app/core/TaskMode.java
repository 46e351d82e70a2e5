// Stands in for a coroutines library's task context (whether a task may block).
package app.core;

public final class TaskMode {
    public final boolean blocking;

    public TaskMode(boolean blocking) {
        this.blocking = blocking;
    }
}
