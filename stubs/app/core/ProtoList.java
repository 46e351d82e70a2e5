// Stands in for the protocol-buffer runtime's repeated-field list type.
package app.core;

public interface ProtoList {
}
