/*
 * Copies a builder's entries into a read-only map, so later changes to the builder don't show
 * through.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class UnmodifiableMap {
    public final Map map;

    public UnmodifiableMap(MapBuilder mapBuilder) {
        this.map = Collections.unmodifiableMap(new HashMap(mapBuilder.entries));
    }
}
