// Stands in for a Play service client's connection holder: the bound service and its callbacks.
package app.core;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CallbackRegistry {
    public final ServiceHelper.Logger logger = new ServiceHelper.Logger("CallbackRegistry");
    public Context context;
    public ServiceConnection connection;
    public IInterface binder;
    public boolean bound;
    public IBinder.DeathRecipient deathRecipient;

    /** Drops the callbacks still waiting on the service. */
    public abstract void clear();
}
