// Stands in for a crypto library's AES-CMAC parameters class; its users only name the class.
package app.core;

public final class CmacParameters {
    private CmacParameters() {
    }
}
