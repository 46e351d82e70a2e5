// Stands in for a play-services remote service's binder proxy.
package app.core;

import android.os.IBinder;

public abstract class BinderProxy extends RemoteProxyBase implements RemoteService {
    public BinderProxy(IBinder binder, String descriptor) {
        super(binder, descriptor, 0);
    }
}
