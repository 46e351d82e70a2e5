// Stands in for a binder stub that hands each incoming call on as a task: dispatch queues it.
package app.core;

import android.os.Binder;

import java.util.ArrayList;

public abstract class BinderStub extends Binder {
    public final int kind;
    public final ArrayList queue = new ArrayList();

    protected BinderStub(int kind) {
        this.kind = kind;
    }

    public void dispatch(Object task) {
        synchronized (queue) {
            queue.add(task);
        }
    }
}
