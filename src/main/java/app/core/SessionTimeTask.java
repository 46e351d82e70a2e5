/*
 * Reflective task that takes the value held by a ProfileRecord and passes it to a target static
 * method. It then stores the result in a SessionStore. The value is adjusted and copied once, in
 * the constructor, and invokeTarget uses that copy.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;

public final class SessionTimeTask extends ReflectiveTask {

    public final ProfileRecord record;
    public long lastValue;

    public SessionTimeTask(
            TaskHost host,
            ClockSource clock,
            int type,
            ProfileRecord owner) {
        super(host, "nIX5dAPvXYWFIvHlyxyLt0TnZ91UnAjFxZwf2qcoWSGcs+p5B5p88VCOzepPfMpE",
                "qUEdP6yfmpdCkPVqoE8EyrX/MPjGh4YKRo5g3kOeMoc=", clock, type, 53);

        this.record = owner;

        if (owner != null) {

            // Any value of -2 or less with no data becomes -3. For example, -5 becomes -3 and -2
            // becomes -3, while -1 is left as it is.
            if (owner.value <= -2L && owner.getData() == null) {
                owner.value = -3L;
            }

            lastValue = owner.value;
        }
    }

    @Override
    public final void invokeTarget() throws IllegalAccessException, InvocationTargetException {
        if (record != null) {

            // The receiver is null, so the target must be static. Its result is cast and unboxed
            // to long, which throws if it returns null.
            long nextValue = (long) method.invoke(null, lastValue);

            TaskBuilder options = this.options;
            // The builder inherited as options is made mutable before its instance is written.
            options.ensureMutable();
            SessionStore.setValue((SessionStore) options.instance, nextValue);
        }
    }

}
