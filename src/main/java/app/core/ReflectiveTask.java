/*
 * Callable that looks up a method on its TaskHost by name and descriptor, invokes it through the
 * subclass's invokeTarget, and reports the elapsed time to the host's reporter. call runs
 * invokeAndTime and returns null. invokeTarget runs only after method has been set to a non-null
 * value, so subclasses can use that field there. Invocation and access failures end the run
 * without a report.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public abstract class ReflectiveTask implements Callable {
   public final TaskHost owner;
   public final String methodName;
   public final String descriptor;
   public final ClockSource options;
   public final int eventId;
   public final int eventType;
   public Method method;

   public ReflectiveTask(TaskHost owner, String methodName, String descriptor, ClockSource options, int eventId, int eventType) {
      this.owner = owner;
      this.methodName = methodName;
      this.descriptor = descriptor;
      this.options = options;
      this.eventId = eventId;
      this.eventType = eventType;
   }

   public void invokeAndTime() {
      TaskHost host = this.owner;

      try {
         // Timing starts before the lookup, so the reported duration covers finding the method as
         // well as invoking it.
         long start = System.nanoTime();
         this.method = host.findMethod(this.methodName, this.descriptor);
         // A missing method ends the task quietly, with no invocation and no report.
         if (this.method == null) {
            return;
         }

         this.invokeTarget();
         EventReporter reporter = host.reporter;
         if (reporter != null) {
            int id = this.eventId;
            // An id of Integer.MIN_VALUE turns reporting off, as does a null reporter; for
            // example, 2,500,000 ns elapsed is reported as 2500.
            if (id != Integer.MIN_VALUE) {
               // elapsed time in microseconds
               reporter.report(this.eventType, id, (System.nanoTime() - start) / 1000L, null, null);
            }
         }
      } catch (InvocationTargetException e) {
         // invocation failures are ignored
      } catch (IllegalAccessException e) {
         // access failures are ignored
      }

   }

   public abstract void invokeTarget() throws IllegalAccessException, InvocationTargetException;

   /**
    * Any failure is already absorbed inside invokeAndTime, so call returns normally with null.
    */
   public Object call() {
      this.invokeAndTime();
      return null;
   }
}
