// Stands in for play-services' connection supervisor callback: message 0 (sent after the grace
// period) unbinds a service that no connection uses any more.
package app.core;

import android.os.Handler;
import android.os.Message;

public final class ConnectionHandlerCallback implements Handler.Callback {
    public final ConnectionManager manager;

    public ConnectionHandlerCallback(ConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 0) {
            return false;
        }
        synchronized (manager.connections) {
            ConnectionState state = (ConnectionState) manager.connections.get(msg.obj);
            if (state != null && state.connections.isEmpty()) {
                state.unbind();
                manager.connections.remove(msg.obj);
            }
        }
        return true;
    }
}
