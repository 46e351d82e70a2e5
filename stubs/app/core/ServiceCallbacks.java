// Stands in for a bound browser service's callback interface.
package app.core;

public interface ServiceCallbacks {
}
