/*
 * Single-method interface: release() lets an implementation free what it holds and returns
 * nothing.
 */
package app.core;

public interface Releasable {
    void release();
}
