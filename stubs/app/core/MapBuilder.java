// Stands in for a library's map builder: holds the entries put into it.
package app.core;

import java.util.HashMap;

public final class MapBuilder {
    public final HashMap entries = new HashMap();
}
