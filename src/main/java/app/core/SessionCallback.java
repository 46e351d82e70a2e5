/*
 * Receives callbacks from a remote session service, finishes the shared task source on one of the
 * owning helper's connections, and logs each callback. onError also fails the task with an
 * ErrorResult built from the bundle's error code.
 */
package app.core;

import android.os.Bundle;

import java.util.ArrayList;

public abstract class SessionCallback extends ServiceCallbackBase {
   public final ServiceHelper owner;
   public final TaskSource taskSource;

   public SessionCallback(ServiceHelper owner, TaskSource taskSource) {
      super();
      this.owner = owner;
      this.taskSource = taskSource;
   }

   @Override
   public void onKeepAlive(Bundle bundle, Bundle extras) {
      // Unlike the other callbacks, this one finishes the task on keepAliveConnection rather than
      // serviceConnection.
      this.owner.keepAliveConnection.finishTask(this.taskSource);
      ServiceHelper.logger.info("onKeepAlive(%b)", bundle.getBoolean("keep_alive"));
   }

   @Override
   public void onError(Bundle bundle) {
      this.owner.serviceConnection.finishTask(this.taskSource);
      // getInt returns 0 when the bundle has no error_code key, so a missing code reports as error
      // 0.
      int errorCode = bundle.getInt("error_code");
      ServiceHelper.logger.error("onError(%d)", errorCode);
      this.taskSource.setError(new ErrorResult(errorCode));
   }

   @Override
   public void onGetSessionStates(ArrayList states) {
      this.owner.serviceConnection.finishTask(this.taskSource);
      ServiceHelper.logger.info("onGetSessionStates");
   }

   @Override
   public void onGetChunkFileDescriptor(Bundle bundle, Bundle extras) {
      this.owner.serviceConnection.finishTask(this.taskSource);
      ServiceHelper.logger.info("onGetChunkFileDescriptor");
   }
}
