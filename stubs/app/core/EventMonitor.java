// Stands in for the ads SDK's ad event monitor.
package app.core;

public class EventMonitor {
}
