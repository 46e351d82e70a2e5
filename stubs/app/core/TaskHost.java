// Stands in for the host of reflective tasks: looks up their target method and reports timings.
package app.core;

import java.lang.reflect.Method;

public abstract class TaskHost {
    public EventReporter reporter;

    /** The method named by the given class and method strings, or null when it is not found. */
    public abstract Method findMethod(String className, String methodName);
}
