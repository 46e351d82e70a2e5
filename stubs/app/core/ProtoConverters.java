// Stands in for a crypto library's serialization functions between keys or parameters and their
// protocol-buffer form; the stand-in only names which conversion is meant.
package app.core;

public enum ProtoConverters {
    PARAMETERS_TO_PROTO,
    PARAMETERS_FROM_PROTO,
    KEY_FROM_PROTO
}
