// Stands in for a Play service's exception carrying the service's error code.
package app.core;

public final class ErrorResult extends Exception {
    public final int errorCode;

    public ErrorResult(int errorCode) {
        super("Service error " + errorCode);
        this.errorCode = errorCode;
    }
}
