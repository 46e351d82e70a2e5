package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Loading this class also builds a main-looper handler, which is not kept.
 */
public abstract class Defaults {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
        // Main-thread handler created during class initialization
        new Handler(Looper.getMainLooper(), new HandlerCallback(1));
    }
}
