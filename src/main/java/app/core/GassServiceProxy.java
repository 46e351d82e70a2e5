/*
 * Binds a remote service proxy to a binder under a fixed interface descriptor.
 */
package app.core;

import android.os.IBinder;

public final class GassServiceProxy extends RemoteProxyBase {
   public GassServiceProxy(IBinder binder) {
      super(binder, "com.google.android.gms.gass.internal.IGassService", 0);
   }
}
