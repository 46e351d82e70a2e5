// Stands in for a Play service client's queued step (a Runnable that runs execute()).
package app.core;

public abstract class AbstractRelease implements Runnable {
    @Override
    public void run() {
        execute();
    }

    public abstract void execute();
}
