/*
 * Pairs a KeyDescriptor, passed through ArgumentChecks.notNull first, with an integer index.
 */
package app.core;

public final class KeyReference {

    public final KeyDescriptor key;
    public final int index;

    public KeyReference(KeyDescriptor key, int index) {
        ArgumentChecks.notNull(key);
        this.key = key;
        this.index = index;
    }
}
