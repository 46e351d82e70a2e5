// Stands in for the protocol-buffer runtime's extension registry; its users only pass it on.
package app.core;

public interface ExtensionTable {
}
