/*
 * Shares service bindings between clients: each ServiceConfig maps to one ConnectionState that
 * holds every BoundConnection using it. bind creates and connects the state on first use or joins
 * an existing one. unbind removes a client and, once none remain, schedules message 0 for the
 * config after a delay, which a later bind of the same config cancels. All map access happens
 * under a lock on connections, and the single shared instance handles its messages on the main
 * looper.
 */
package app.core;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ConnectionManager {

    /**
     * Created lazily under lock by getInstance; only the application context is kept, so an
     * activity passed in is not retained.
     */
    public static ConnectionManager instance;
    public static final Object lock = new Object();
    public static HandlerThread handlerThread;
    public final HashMap connections = new HashMap();
    public final Context context;
    public volatile ConnectionHandler handler;
    public final ConnectionMonitor monitor;
    public final long unbindDelay;
    public final long idleTimeout;

    public ConnectionManager(Context context, Looper looper) {
        ConnectionHandlerCallback callback = new ConnectionHandlerCallback(this);
        this.context = context.getApplicationContext();
        this.handler = new ConnectionHandler(looper, callback);
        this.monitor = ConnectionMonitor.getInstance();
        // unbind waits this many milliseconds, 5000, before message 0 for an emptied config is
        // delivered.
        this.unbindDelay = 5000;
        this.idleTimeout = 300000;
    }

    public static ConnectionManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new ConnectionManager(context.getApplicationContext(), context.getMainLooper());
            }
        }
        return instance;
    }

    /**
     * Builds a ServiceConfig from the parts so it matches the key bind stored; unbinding a config
     * or a client that was never bound throws IllegalStateException.
     */
    public final void unbind(String action, String packageName, int bindFlags, BoundConnection connection, boolean useDynamicLookup) {
        ServiceConfig serviceConfig = new ServiceConfig(action, bindFlags, packageName, useDynamicLookup);
        synchronized (this.connections) {
            ConnectionState state = (ConnectionState) this.connections.get(serviceConfig);
            if (state == null) {
                String config = serviceConfig.toString();
                StringBuilder sb = new StringBuilder(config.length() + 50);
                sb.append("Nonexistent connection status for service config: ");
                sb.append(config);
                throw new IllegalStateException(sb.toString());
            } else if (state.connections.containsKey(connection)) {
                state.connections.remove(connection);
                if (state.connections.isEmpty()) {
                    // Unbind only after a grace period, in case the service is bound again
                    Message obtainMessage = this.handler.obtainMessage(0, serviceConfig);
                    this.handler.sendMessageDelayed(obtainMessage, this.unbindDelay);
                }
            } else {
                String config2 = serviceConfig.toString();
                StringBuilder sb2 = new StringBuilder(config2.length() + 76);
                sb2.append("Trying to unbind a GmsServiceConnection  that was not bound before.  config=");
                sb2.append(config2);
                throw new IllegalStateException(sb2.toString());
            }
        }
    }

    public final boolean bind(ServiceConfig serviceConfig, BoundConnection connection, String clientName, Executor executor) {
        boolean bound;
        synchronized (this.connections) {
            ConnectionState state = (ConnectionState) this.connections.get(serviceConfig);
            if (state == null) {
                state = new ConnectionState(this, serviceConfig);
                state.connections.put(connection, connection);
                state.connect(clientName, executor);
                this.connections.put(serviceConfig, state);
            } else {
                // Rebinding cancels any unbind still pending from the last client that left this
                // config.
                this.handler.removeMessages(0, serviceConfig);
                if (!state.connections.containsKey(connection)) {
                    state.connections.put(connection, connection);
                    int i = state.state;
                    // State 1 hands the cached component name and binder to the new client at
                    // once, state 2 starts a new connection attempt, and other states leave the
                    // client to wait for the current attempt.
                    if (i == 1) {
                        connection.onServiceConnected(state.componentName, state.binder);
                    } else if (i == 2) {
                        state.connect(clientName, executor);
                    }
                } else {
                    String config = serviceConfig.toString();
                    StringBuilder sb = new StringBuilder(config.length() + 81);
                    sb.append("Trying to bind a GmsServiceConnection that was already connected before.  config=");
                    sb.append(config);
                    throw new IllegalStateException(sb.toString());
                }
            }
            // The bound flag is read inside the lock so it matches the state just updated.
            bound = state.bound;
        }
        return bound;
    }
}
