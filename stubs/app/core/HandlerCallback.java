// Stands in for a library's main-thread Handler.Callback; this stand-in is given no message kinds
// to handle, so each message goes on to the Handler.
package app.core;

import android.os.Handler;
import android.os.Message;

public final class HandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public HandlerCallback(int kind) {
        this(kind, null);
    }

    public HandlerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
