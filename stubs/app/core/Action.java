// Stands in for the ads SDK's deferred action: perform() runs it.
package app.core;

public interface Action extends Runnable {
    default void perform() {
        run();
    }
}
