// Stands in for a coroutines library's task contexts: the default one does not block.
package app.core;

public final class TaskModes {
    public static final TaskMode defaultMode = new TaskMode(false);

    private TaskModes() {
    }
}
