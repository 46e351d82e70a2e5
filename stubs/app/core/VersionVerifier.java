// Stands in for a protocol-buffer enum verifier; its users only name the instance.
package app.core;

public final class VersionVerifier {
    public static final VersionVerifier INSTANCE = new VersionVerifier();

    private VersionVerifier() {
    }
}
