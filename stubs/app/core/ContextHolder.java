// Stands in for a tasks library's task that listeners are added to.
package app.core;

public class ContextHolder {
}
