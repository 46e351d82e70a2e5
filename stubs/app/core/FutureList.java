// Stands in for a futures library's aggregate future: once every input future is done, it hands
// each result on by index, then finishes. Subclasses name the steps one of two ways (setElement /
// onNotify, buildList / scheduleWork, clearState / onClose) and override one name of each.
package app.core;

public abstract class FutureList extends FutureContext {
    public static final int OUTPUT_DONE = 1;
    public static final int INPUTS_PROCESSED = 2;
    public ItemCollection futures;
    public ItemCollection inputs;
    public final boolean allMustSucceed;
    public final boolean collectsValues;
    private int remaining;

    protected FutureList(ItemCollection futures, boolean allMustSucceed, boolean collectsValues) {
        this.futures = futures;
        this.inputs = futures;
        this.allMustSucceed = allMustSucceed;
        this.collectsValues = collectsValues;
    }

    public final void init() {
        addListener(() -> clearState(OUTPUT_DONE));
        ItemCollection items = futures;
        remaining = items.size();
        if (remaining == 0) {
            allDone();
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            FutureContext future = (FutureContext) items.items.get(i);
            int index = i;
            future.addListener(() -> inputDone(index, future));
        }
    }

    public final void startTasks() {
        init();
    }

    private void inputDone(int index, FutureContext future) {
        if (future.failure != null) {
            if (allMustSucceed) setFailure(future.failure);
        } else if (collectsValues) {
            setElement(index, future.value);
        }
        boolean last;
        synchronized (this) {
            last = --remaining == 0;
        }
        if (last) allDone();
    }

    private void allDone() {
        if (!done) buildList();
        clearState(INPUTS_PROCESSED);
    }

    public void setElement(int index, Object value) {
        onNotify(index, value);
    }

    public void onNotify(int index, Object value) {
        setElement(index, value);
    }

    public void buildList() {
        scheduleWork();
    }

    public void scheduleWork() {
        buildList();
    }

    public void clearState(int reason) {
        onClose(reason);
    }

    public void onClose(int reason) {
        clearState(reason);
    }
}
