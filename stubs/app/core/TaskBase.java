// Stands in for a library's base task: keeps its owner.
package app.core;

public abstract class TaskBase {
    public final TaskOwner taskOwner;

    protected TaskBase(TaskOwner owner) {
        this.taskOwner = owner;
    }
}
