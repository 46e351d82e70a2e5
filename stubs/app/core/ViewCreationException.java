// Stands in for the ads SDK's exception thrown when an ad's web view cannot be made.
package app.core;

public class ViewCreationException extends Exception {
    public ViewCreationException(String message) {
        super(message);
    }
}
