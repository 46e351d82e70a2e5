// Stands in for a collections library's immutable collection (here: of input futures).
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ItemCollection {
    public final List items;

    public ItemCollection(Collection items) {
        this.items = Collections.unmodifiableList(new ArrayList(items));
    }

    public int size() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
