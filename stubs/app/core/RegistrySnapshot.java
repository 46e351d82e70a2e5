// Stands in for a crypto library's immutable primitive registry, taken from a builder.
package app.core;

import java.util.HashMap;

public final class RegistrySnapshot {
    public final HashMap constructors;
    public final HashMap wrappers;

    public RegistrySnapshot(RegistryBuilder builder) {
        this.constructors = new HashMap(builder.constructors);
        this.wrappers = new HashMap(builder.wrappers);
    }
}
