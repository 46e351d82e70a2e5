// Stands in for a bound browser service's client interface (a custom-tabs style session's service).
package app.core;

public interface ServiceClient {
}
