// Stands in for the ads SDK's set of ad click listeners.
package app.core;

public class ClickListenerSet {
}
