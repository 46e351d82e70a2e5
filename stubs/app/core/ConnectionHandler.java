// Stands in for play-services' connection supervisor handler: a Handler on the given looper.
package app.core;

import android.os.Handler;
import android.os.Looper;

public final class ConnectionHandler extends Handler {
    public ConnectionHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
