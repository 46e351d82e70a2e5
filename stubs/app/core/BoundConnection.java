// Stands in for play-services' service connection as the connection supervisor hands it on.
package app.core;

import android.content.ServiceConnection;

public interface BoundConnection extends ServiceConnection {
}
