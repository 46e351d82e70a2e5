// Stands in for the ads SDK's set of listeners: holds the set it is given.
package app.core;

import java.util.Set;

public final class ListenerSet {
    public final Set listeners;

    public ListenerSet(Set listeners) {
        this.listeners = listeners;
    }
}
