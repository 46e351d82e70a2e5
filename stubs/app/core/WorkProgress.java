// Stands in for WorkManager's WorkProgress row: a work id and its serialized progress data.
package app.core;

public class WorkProgress {
    public String workSpecId;
    public byte[] progress;
}
