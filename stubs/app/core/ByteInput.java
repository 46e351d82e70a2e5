// Stands in for the protocol-buffer runtime's input of encoded bytes; its users only pass it on.
package app.core;

public interface ByteInput {
}
