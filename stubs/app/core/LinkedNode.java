// Stands in for a coroutines library's lock-free list node: its next link holds a node or an
// operation in progress.
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LinkedNode {
    public static final AtomicReferenceFieldUpdater<LinkedNode, Object> NEXT =
            AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "next");
    public volatile Object next = this;
    public volatile LinkedNode prev = this;

    /** After this node was linked in before next, points next back at it. */
    public final void finishAdd(LinkedNode next) {
        if (this.next == next) next.prev = this;
    }
}
