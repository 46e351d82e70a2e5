// Stands in for the ads SDK's ad event listener.
package app.core;

public class EventListener {
}
