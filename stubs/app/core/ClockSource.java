// Stands in for a protocol-buffer builder of timing records that a reflective task writes to.
package app.core;

public abstract class ClockSource extends TaskBuilder {
    protected ClockSource(TaskSpec defaultInstance) {
        super(defaultInstance);
    }
}
