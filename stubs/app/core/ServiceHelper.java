// Stands in for a Play service client: its two service connections and its logger.
package app.core;

import android.util.Log;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public abstract class ServiceHelper {
    public static final Logger logger = new Logger("ServiceHelper");
    public final Connection serviceConnection = new Connection();
    public final Connection keepAliveConnection = new Connection();

    /** A service connection: holds the tasks still waiting on it. */
    public static final class Connection {
        public final Set pending = new HashSet();

        public void finishTask(TaskSource task) {
            synchronized (pending) {
                pending.remove(task);
            }
        }
    }

    /** Writes formatted messages to the log under its tag. */
    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void debug(String format, Object... args) {
            Log.d(tag, String.format(Locale.US, format, args));
        }

        public void info(String format, Object... args) {
            Log.i(tag, String.format(Locale.US, format, args));
        }

        public void error(String format, Object... args) {
            Log.e(tag, String.format(Locale.US, format, args));
        }
    }
}
