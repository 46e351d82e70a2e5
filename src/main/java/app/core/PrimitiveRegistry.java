/*
 * Registry of primitive constructors and wrappers, kept as a snapshot inside an AtomicReference.
 * Readers take the current snapshot without locking and look up a wrapper or a constructor in its
 * maps. registerConstructor is synchronized: it copies the current snapshot into a builder, adds
 * one constructor, and publishes a fresh snapshot. Registrations therefore cannot overwrite each
 * other, and a reader sees either the old snapshot or the new one, never a half-built state.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class PrimitiveRegistry {
    public static final PrimitiveRegistry INSTANCE;
    public final AtomicReference registry = new AtomicReference(new RegistrySnapshot(new RegistryBuilder()));

    public final Class getInputPrimitiveClass() throws GeneralSecurityException {
        HashMap wrappers = ((RegistrySnapshot)this.registry.get()).wrappers;
        // Only the wrapper registered under Primitive.class is consulted; when none is present a
        // GeneralSecurityException is thrown.
        if (wrappers.containsKey(Primitive.class)) {
            return ((WrapperSpec)wrappers.get(Primitive.class)).getPrimitiveClass();
        } else {
            throw new GeneralSecurityException(StringUtil.wrap("No input primitive class for ", Primitive.class.toString() , " available"));
        }
    }

    public final Object getPrimitive(CryptoKey key, Class primitiveClass) throws GeneralSecurityException {
        // One get is used for the whole lookup, so a registration published in the meantime does
        // not affect this call.
        RegistrySnapshot registry = (RegistrySnapshot)this.registry.get();
        Objects.requireNonNull(registry);
        // The lookup key pairs the key's runtime class with the requested primitive class.
        PrimitiveKey keyPrimitiveRegistry = new PrimitiveKey(key.getClass(),primitiveClass );
        HashMap constructorMap = registry.constructors;
        if (constructorMap.containsKey(keyPrimitiveRegistry)) {
            PrimitiveConstructor primitiveConstructor = (PrimitiveConstructor)constructorMap.get(keyPrimitiveRegistry);
            // The registered factory builds the primitive from this key; a missing pair throws
            // GeneralSecurityException in the branch below.
            return primitiveConstructor.factory.create(key);
        } else {
            throw new GeneralSecurityException(StringUtil.wrap("No PrimitiveConstructor for ", keyPrimitiveRegistry.toString() , " available"));
        }
    }

    public final synchronized void registerConstructor(PrimitiveConstructor constructor) throws GeneralSecurityException {
        // Copy on write: the current snapshot is never modified, so readers holding it keep a
        // consistent view.
        RegistrySnapshot r = (RegistrySnapshot)this.registry.get();
        RegistryBuilder builder = new RegistryBuilder(r);
        // If register throws, nothing is published and the previous snapshot stays current.
        builder.register(constructor);
        RegistrySnapshot n = new RegistrySnapshot(builder);
        this.registry.set(n);
    }

    static {
        INSTANCE = new PrimitiveRegistry();
    }
}
