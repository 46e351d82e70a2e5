// Stands in for the ads SDK's exception for an unusable ad response, with its error code.
package app.core;

public final class AdResponseException extends Exception {
    public final int errorCode;

    public AdResponseException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
