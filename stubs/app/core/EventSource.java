// Stands in for the ads SDK's ad event source.
package app.core;

public class EventSource {
}
