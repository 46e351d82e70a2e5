/*
 * Future that runs one Callable on a given Executor through a CallableTask worker. The constructor
 * creates the worker before calling startTasks, so the worker already exists when scheduling
 * begins. Cancelling interrupts the worker. Closing drops the inputs, and also drops the worker
 * when the reason is 1.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class ExecutorTaskFuture extends FutureList {
   public CallableTask worker;

   public ExecutorTaskFuture(ItemCollection items, boolean flag, Executor executor, Callable callable) {
      super(items, flag, false);
      // The worker is created before startTasks runs, so any scheduling that startTasks triggers
      // finds a non-null worker.
      this.worker = new CallableTask(this, callable, executor);
      this.startTasks();
   }

   /**
    * Per-input notifications need no handling here.
    */
   public final void onNotify(int index, Object value) {
   }

   public final void onCancel() {
      InterruptibleTask task = this.worker;
      if (task != null) {
         task.interruptTask();
      }

   }

   public final void scheduleWork() {
      CallableTask task = this.worker;
      if (task != null) {
         try {
            // After close with reason 1 or a cleared worker, the null check above makes scheduling
            // a no-op.
            task.executor.execute(task);
         } catch (RejectedExecutionException e) {
            // A rejecting executor fails this future with the exception instead of letting it
            // escape scheduleWork.
            task.owner.setFailure(e);
         }
      }

   }

   public final void onClose(int reason) {
      this.inputs = null;
      if (reason == 1) {
         this.worker = null;
      }

   }
}
