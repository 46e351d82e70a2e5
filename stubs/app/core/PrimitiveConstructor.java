// Stands in for a crypto library's primitive constructor: makes a primitive of one class from a
// key of one class.
package app.core;

public final class PrimitiveConstructor {
    public interface Factory {
        Object create(CryptoKey key);
    }

    public final Class keyClass;
    public final Class primitiveClass;
    public final Factory factory;

    public PrimitiveConstructor(Class keyClass, Class primitiveClass, Factory factory) {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
        this.factory = factory;
    }
}
