// Stands in for play-services' state of one bound service: its connections, binding and binder.
// state: 1 connected, 2 disconnected, 3 connecting.
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ConnectionState implements ServiceConnection {
    public final HashMap connections = new HashMap();
    public final ConnectionManager manager;
    public final ServiceConfig config;
    public int state = 2;
    public boolean bound;
    public IBinder binder;
    public ComponentName componentName;

    public ConnectionState(ConnectionManager manager, ServiceConfig config) {
        this.manager = manager;
        this.config = config;
    }

    /**
     * The clientName argument is ignored in this stub, while the play-services class passes it on
     * to its connection tracker when it binds the service.
     */
    public void connect(String clientName, Executor executor) {
        state = 3;
        Intent intent = new Intent(config.action).setPackage(config.packageName);
        bound = manager.context.bindService(intent, Context.BIND_AUTO_CREATE | config.bindFlags, executor, this);
        if (!bound) {
            state = 2;
        }
    }

    public void unbind() {
        manager.context.unbindService(this);
        bound = false;
        state = 2;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (manager.connections) {
            componentName = name;
            binder = service;
            state = 1;
            for (Object connection : new ArrayList(connections.values())) {
                ((ServiceConnection) connection).onServiceConnected(name, service);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (manager.connections) {
            componentName = name;
            binder = null;
            state = 2;
            for (Object connection : new ArrayList(connections.values())) {
                ((ServiceConnection) connection).onServiceDisconnected(name);
            }
        }
    }
}
