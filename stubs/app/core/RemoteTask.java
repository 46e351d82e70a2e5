// Stands in for a play-services client's queued remote call: made at a time, for a client.
package app.core;

import android.os.RemoteException;

public abstract class RemoteTask {
    public final RemoteServiceClient client;
    public final boolean notifyOnFailure;
    public final long timestamp;

    public RemoteTask(RemoteServiceClient client, boolean notifyOnFailure) {
        this.client = client;
        this.notifyOnFailure = notifyOnFailure;
        this.timestamp = System.currentTimeMillis();
    }

    public abstract void doTransact() throws RemoteException;

    public abstract void notifyFailure();
}
