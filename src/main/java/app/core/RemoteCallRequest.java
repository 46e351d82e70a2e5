/*
 * Remote call sent through a binder proxy in one of two modes, chosen by the constructor. Mode 0
 * carries a ResultCallback: it writes operation, payload, the flag as an int and the callback,
 * then transacts with code 5; on failure it calls the callback with null. Mode 1 wraps any
 * argument: it writes operation, payload, the wrapped argument, the flag and the inherited
 * timestamp, then transacts with code 4. Mode 1's failure hook takes no action.
 */
package app.core;

import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteCallRequest extends RemoteTask {
   public final int mode;
   public final RemoteServiceClient service;
   public final String operation;
   public final String payload;
   public final Object argument;
   public final boolean useFlag;

   public RemoteCallRequest(RemoteServiceClient client, String operation, String payload, boolean useFlag, ResultCallback callback) {
      super(client, true);
      this.mode = 0;
      this.service = client;
      this.operation = operation;
      this.payload = payload;
      this.useFlag = useFlag;
      this.argument = callback;
   }

   public RemoteCallRequest(RemoteServiceClient client, String operation, String payload, Object argument) {
      super(client, true);
      this.mode = 1;
      this.service = client;
      this.operation = operation;
      this.payload = payload;
      this.argument = argument;
      // Mode 1 always sends the flag as 1.
      this.useFlag = true;
   }

   public final void notifyFailure() {
      switch(this.mode) {
      case 0:
         ((ResultCallback)this.argument).onResult(null);
         return;
      default:
      }
   }

   public final void doTransact() throws RemoteException {
      switch(this.mode) {
      case 0: {
         RemoteService remote = this.service.remote;
         // checkNotNull stops the call before any parcel is obtained when remote is null.
         Checks.checkNotNull(remote);
         String operation = this.operation;
         String payload = this.payload;
         // The boolean crosses the parcel as an int: 1 for true, 0 for false.
         int flag = this.useFlag ? 1 : 0;
         ResultCallback callback = (ResultCallback)this.argument;
         BinderProxy proxy = (BinderProxy)remote;
         Parcel data = proxy.obtainData();
         // Write order must match what the receiving side reads; mode 0 writes the flag before the
         // interface, while mode 1 writes it after.
         data.writeString(operation);
         data.writeString(payload);
         data.writeInt(flag);
         ParcelCodec.writeInterface(data, callback);
         proxy.transact(data, 5);
         return;
      }
      default: {
         RemoteService remote = this.service.remote;
         Checks.checkNotNull(remote);
         String operation = this.operation;
         String payload = this.payload;
         Object argument = this.argument;
         WrappedObject wrapped = new WrappedObject(argument);
         int flag = this.useFlag ? 1 : 0;
         long timestamp = this.timestamp;
         BinderProxy proxy = (BinderProxy)remote;
         Parcel data = proxy.obtainData();
         data.writeString(operation);
         data.writeString(payload);
         // The argument goes across wrapped in a WrappedObject rather than as is.
         ParcelCodec.writeInterface(data, wrapped);
         data.writeInt(flag);
         // The timestamp comes from RemoteTask, not from this class's fields.
         data.writeLong(timestamp);
         proxy.transact(data, 4);
         return;
      }
      }
   }
}
