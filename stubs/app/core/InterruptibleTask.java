// Stands in for a futures library's interruptible task: remembers the thread running it so that
// interruptTask can interrupt it.
package app.core;

public abstract class InterruptibleTask implements Runnable {
    private volatile Thread runner;

    @Override
    public final void run() {
        runner = Thread.currentThread();
        try {
            runInterruptibly();
        } finally {
            runner = null;
        }
    }

    public abstract void runInterruptibly();

    public final void interruptTask() {
        Thread thread = runner;
        if (thread != null) thread.interrupt();
    }
}
