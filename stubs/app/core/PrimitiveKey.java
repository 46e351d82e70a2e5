// Stands in for a crypto library's registry key: a key class with a primitive class.
package app.core;

import java.util.Objects;

/**
 * Pairs a key class with a primitive class, equal and hashed by both classes together.
 */
public final class PrimitiveKey {
    public final Class keyClass;
    public final Class primitiveClass;

    public PrimitiveKey(Class keyClass, Class primitiveClass) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PrimitiveKey && ((PrimitiveKey) obj).keyClass.equals(keyClass)
                && ((PrimitiveKey) obj).primitiveClass.equals(primitiveClass);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyClass, primitiveClass);
    }

    @Override
    public String toString() {
        return keyClass.getSimpleName() + " with primitive type: " + primitiveClass.getSimpleName();
    }
}
