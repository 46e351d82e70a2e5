/*
 * Callback that receives a single value of any type through deliver.
 */
package app.core;

public interface ValueCallback {
    void deliver(Object obj);
}
