// Stands in for a futures library's callable task: run on its executor, it completes its owner
// with the callable's result or failure.
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class CallableTask extends InterruptibleTask {
    public final FutureContext owner;
    public final Callable callable;
    public final Executor executor;

    public CallableTask(FutureContext owner, Callable callable, Executor executor) {
        this.owner = owner;
        this.callable = callable;
        this.executor = executor;
    }

    @Override
    public void runInterruptibly() {
        try {
            owner.set(callable.call());
        } catch (Throwable t) {
            owner.setFailure(t);
        }
    }
}
