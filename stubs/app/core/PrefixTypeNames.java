// Stands in for the names of a crypto library's protocol-buffer OutputPrefixType values, by their
// number counted from 1.
package app.core;

public final class PrefixTypeNames {
    private static final String[] NAMES = {"UNKNOWN_PREFIX", "TINK", "LEGACY", "RAW", "CRUNCHY", "UNRECOGNIZED"};

    private PrefixTypeNames() {
    }

    public static String nameOf(int type) {
        return type >= 1 && type <= NAMES.length ? NAMES[type - 1] : "null";
    }
}
