// Stands in for a crypto library's primitive registry builder.
package app.core;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class RegistryBuilder {
    public final HashMap constructors;
    public final HashMap wrappers;

    public RegistryBuilder() {
        this.constructors = new HashMap();
        this.wrappers = new HashMap();
    }

    public RegistryBuilder(RegistrySnapshot snapshot) {
        this.constructors = new HashMap(snapshot.constructors);
        this.wrappers = new HashMap(snapshot.wrappers);
    }

    /** Adds the constructor; another one already registered for the same key is an error. */
    public void register(PrimitiveConstructor constructor) throws GeneralSecurityException {
        PrimitiveKey key = new PrimitiveKey(constructor.keyClass, constructor.primitiveClass);
        Object existing = constructors.get(key);
        if (existing != null && existing != constructor) {
            throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + key);
        }
        constructors.put(key, constructor);
    }
}
