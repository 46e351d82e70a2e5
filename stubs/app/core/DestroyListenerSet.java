// Stands in for the ads SDK's set of components to tell when the ad is destroyed.
package app.core;

import java.util.HashSet;
import java.util.Set;

public class DestroyListenerSet {
    public final Set listeners = new HashSet();

    public void unregister(Object listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
}
