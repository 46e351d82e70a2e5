// Stands in for a play-services remote service interface.
package app.core;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
