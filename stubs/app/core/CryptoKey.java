// Stands in for a crypto library's key type; its users only read its class.
package app.core;

public interface CryptoKey {
}
