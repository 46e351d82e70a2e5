// Stands in for the task a notify event is wrapped in: holds its kind and the event.
package app.core;

public final class NotifyTask {
    public final int kind;
    public final NotifyEvent event;

    public NotifyTask(int kind, NotifyEvent event) {
        this.kind = kind;
        this.event = event;
    }
}
