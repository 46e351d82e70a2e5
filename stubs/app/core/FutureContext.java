// Stands in for a futures library's settable future: completes once, with a value or a failure,
// and then runs the listeners added to it.
package app.core;

import java.util.ArrayList;

public class FutureContext {
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    public boolean done;
    public Object value;
    public Throwable failure;

    public boolean set(Object value) {
        return finish(value, null);
    }

    public boolean setFailure(Throwable failure) {
        return finish(null, failure);
    }

    public void addListener(Runnable listener) {
        synchronized (this) {
            if (!done) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    private boolean finish(Object value, Throwable failure) {
        ArrayList<Runnable> toRun;
        synchronized (this) {
            if (done) return false;
            done = true;
            this.value = value;
            this.failure = failure;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) listener.run();
        return true;
    }
}
