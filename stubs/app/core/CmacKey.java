// Stands in for a crypto library's AES-CMAC key class; its users only name the class.
package app.core;

public final class CmacKey {
    private CmacKey() {
    }
}
