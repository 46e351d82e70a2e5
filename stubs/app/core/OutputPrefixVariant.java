// Stands in for a crypto library's output prefix variants.
package app.core;

public enum OutputPrefixVariant {
    TINK,
    LEGACY,
    NO_PREFIX,
    CRUNCHY
}
