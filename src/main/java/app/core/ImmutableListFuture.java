/*
 * Collects the results of several futures into one unmodifiable list, in the same order as the
 * futures. Each result is stored by index. buildList then publishes the whole list, and clearState
 * drops all held references.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImmutableListFuture extends FutureList {

    public List elements;

    public ImmutableListFuture(ItemCollection futures, boolean failOnError) {
        super(futures, failOnError, true);

        List initValues;
        if (futures.isEmpty()) {
            initValues = Collections.emptyList();
        } else {
            var size = futures.size();
            Checks.checkNonNegative("initialArraySize", size);
            initValues = new ArrayList(size);
        }

        // Each future gets a null slot so that setElement can call set(i), because ArrayList.set
        // throws on an index past the current size. With no futures the loop does nothing, so the
        // empty list is never added to.
        for (var i = 0; i < futures.size(); i++) {
            initValues.add(null);
        }

        elements = initValues;

        // init() runs only after elements is ready, so slot indices exist before any result
        // arrives.
        init();
    }

    @Override
    public final void setElement(int i, Object r) {
        if (elements != null) {
            // Results are wrapped so that a null result still fills a holder. After clearState the
            // null check makes this call do nothing.
            elements.set(i, new ValueHolder(r));
        }
    }

    @Override
    public final void buildList() {
        if (elements != null) {

            var size = elements.size();
            Checks.checkNonNegative("initialArraySize", size);
            var list = new ArrayList(size);

            for (Object element : elements) {
                ValueHolder holder = (ValueHolder) element;
                // Unwraps in index order, and a slot that never got a holder becomes null. For
                // example, results a and c for futures 0 and 2 of three give [a, null, c].
                list.add(holder != null ? holder.value : null);
            }

            set(Collections.unmodifiableList(list));
        }
    }

    @Override
    public final void clearState(int state) {
        futures = null;
        elements = null;
    }

}
