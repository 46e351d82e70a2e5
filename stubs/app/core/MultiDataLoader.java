// Stands in for an image loader's loader that tries several loaders in turn: holds them and the
// pool it uses.
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MultiDataLoader implements DataLoader {
    public final List loaders;
    public final ObjectPool pool;

    public MultiDataLoader(ArrayList loaders, ObjectPool pool) {
        this.loaders = Collections.unmodifiableList(loaders);
        this.pool = pool;
    }
}
