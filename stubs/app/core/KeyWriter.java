// Stands in for a crypto library's key serializer registration: the key class it applies to.
package app.core;

public final class KeyWriter {
    public final Class keyClass;

    public KeyWriter(Class keyClass) {
        this.keyClass = keyClass;
    }
}
