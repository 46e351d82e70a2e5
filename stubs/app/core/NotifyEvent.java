// Stands in for an event delivered through NotifyListener.
package app.core;

public class NotifyEvent {
}
