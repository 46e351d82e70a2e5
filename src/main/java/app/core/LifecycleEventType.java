package app.core;

/** Process events: the app came to the foreground, or went to the background. */
public enum LifecycleEventType {
    ON_START,
    ON_STOP
}
