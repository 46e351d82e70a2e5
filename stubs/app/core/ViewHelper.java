// Stands in for androidx.core's ViewCompat and its per-view map.
package app.core;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
