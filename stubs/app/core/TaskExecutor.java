// Stands in for WorkManager's TaskExecutor (runs background work).
package app.core;

public interface TaskExecutor {
}
