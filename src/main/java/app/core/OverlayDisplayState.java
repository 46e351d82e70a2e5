/*
 * Immutable pair of a status code and an optional session token, with equality, hashing and
 * toString all based on both fields.
 */
package app.core;

public final class OverlayDisplayState {
    public final int statusCode;
    public final String sessionToken;

    public OverlayDisplayState(int statusCode, String sessionToken) {
        this.statusCode = statusCode;
        this.sessionToken = sessionToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OverlayDisplayState) {
            OverlayDisplayState other = (OverlayDisplayState) obj;
            if (this.statusCode == other.statusCode) {
                String str = this.sessionToken;
                String str2 = other.sessionToken;
                // A null token equals only another null token; otherwise the tokens are compared
                // with equals.
                if (str == null ? str2 == null : str.equals(str2)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both fields using the multiplier 1000003, with a null token adding 0. Equal
        // objects therefore hash equally, as equals requires.
        int i = 0;
        int i2 = this.statusCode ^ 1000003;
        String str = this.sessionToken;
        if (str != null) {
            i = str.hashCode();
        }
        return (i2 * 1000003) ^ i;
    }

    @Override
    public final String toString() {
        return "OverlayDisplayState{statusCode=" + this.statusCode + ", sessionToken=" + this.sessionToken + "}";
    }
}
