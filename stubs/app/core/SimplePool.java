// Stands in for androidx.core's Pools.SimplePool, with the kind of object it pools.
package app.core;

import androidx.core.util.Pools;

public final class SimplePool extends Pools.SimplePool {
    public final int kind;

    public SimplePool(int maxPoolSize, int kind) {
        super(maxPoolSize);
        this.kind = kind;
    }
}
