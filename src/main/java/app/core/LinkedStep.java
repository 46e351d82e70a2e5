/*
 * Performs a conditional insertion step on a linked node: prepare lets it proceed only while
 * source.getState() is the identical expected object. complete then swaps the affected node's NEXT
 * from this step to target on success, or back to next on failure, and finishes adding target.
 */
package app.core;

public final class LinkedStep extends AtomicOperation {
    public LinkedNode next;

    public final StateOwner source;
    public final Object expected;

    public final LinkedNode target;

    public LinkedStep(LinkedNode node, StateOwner owner, Object obj) {
        this.source = owner;
        this.expected = obj;
        this.target = node;
    }

    @Override
    public final void complete(Object obj, Object obj2) {
        boolean success = false;
        LinkedNode affected = (LinkedNode) obj;
        if (obj2 == null) {
            success = true;
        }
        LinkedNode update = success ? this.target : this.next;
        if (update != null) {
            // Retries while NEXT still points at this step; if another thread has already replaced
            // it, the step leaves the node alone.
            while (!LinkedNode.NEXT.compareAndSet(affected, this, update)) {
                if (LinkedNode.NEXT.get(affected) != this) {
                    return;
                }
            }
            if (success) {
                LinkedNode oldNext = this.next;
                NullChecks.checkNotNull(oldNext);
                this.target.finishAdd(oldNext);
            }
        }
    }

    @Override
    public final Marker prepare(Object obj) {
        if (this.source.getState() == this.expected) {
            return null;
        }
        return CollectionUtil.CONDITION_FALSE;
    }
}
