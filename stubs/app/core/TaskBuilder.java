// Stands in for a protocol-buffer message builder: holds the message it builds on.
package app.core;

public abstract class TaskBuilder {
    public Object instance;

    protected TaskBuilder(TaskSpec defaultInstance) {
        this.instance = defaultInstance;
    }

    // Called before a write; this builder writes its message in place, so there is nothing to copy.
    public void ensureMutable() {
    }
}
