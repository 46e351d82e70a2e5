// Stands in for a tasks library's success-listener marker.
package app.core;

public interface ResultListener {
}
