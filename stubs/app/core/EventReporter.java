// Stands in for a reporter of timed events (type, id, elapsed microseconds and details).
package app.core;

public interface EventReporter {
    void report(int type, int id, long elapsedMicros, Object detail, Object error);
}
