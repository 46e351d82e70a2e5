/*
 * Contract for something that can be started and stopped through two calls.
 */
package app.core;

public interface Controller {
    void start();
    void stop();
}
