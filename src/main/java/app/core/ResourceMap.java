/*
 * Finds resources by name alone in a supplied map, ignoring id; unknown names yield null.
 */
package app.core;

import java.util.Map;

public final class ResourceMap implements ResourceLookup {
    public final Map entries;

    public ResourceMap(Map entries) {
        this.entries = entries;
    }

    @Override
    public final Resource find(String name, int id) {
        return (Resource) entries.get(name);
    }
}
