/*
 * TaskBase subclass that keeps a mode value and the owner it passes to the base constructor; it
 * adds no behaviour.
 */
package app.core;

public final class OwnedTask extends TaskBase {
    public final int mode;
    public final TaskOwner owner;

    public OwnedTask(TaskOwner owner, int i) {
        super(owner);
        this.mode = i;
        this.owner = owner;
    }
}
