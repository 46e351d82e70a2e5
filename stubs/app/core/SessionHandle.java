// Stands in for the session handle a package-info service returns.
package app.core;

public interface SessionHandle {
}
