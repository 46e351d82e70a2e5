// Stands in for a protocol-buffer message whose default instance seeds a builder.
package app.core;

public final class TaskSpec {
    private static final TaskSpec DEFAULT_INSTANCE = new TaskSpec();

    private TaskSpec() {
    }

    public static TaskSpec defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
