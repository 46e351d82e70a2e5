/*
 * Holds a name, active and locked flags, a timestamp and an optional callback, with no behaviour.
 */
package app.core;

public final class TrackState {
    public String name;
    public boolean isActive = false;
    public boolean isLocked = false;
    public long timestamp = 0L;
    public StateCallback callback = null;
}
