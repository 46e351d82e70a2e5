// Stands in for a library's base container: keeps the object and flag it is built with.
package app.core;

public abstract class ContainerCore {
    public final Object owner;
    public final boolean flag;

    protected ContainerCore(Object owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }
}
