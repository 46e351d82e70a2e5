/*
 * A TaskBuilder fixed to TaskSpec.defaultInstance(), with no other configuration.
 */
package app.core;

public final class DefaultScheduler extends TaskBuilder {

    public DefaultScheduler() {
        super(TaskSpec.defaultInstance());
    }
}
