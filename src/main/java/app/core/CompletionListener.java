/*
 * Single-method callback signalling completion through onComplete without passing a value.
 */
package app.core;

public interface CompletionListener {
    void onComplete();
}
