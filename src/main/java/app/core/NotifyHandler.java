/*
 * Binder stub built with argument 0. For each notify event it dispatches a new NotifyTask in mode
 * 0 carrying that event.
 */
package app.core;

public final class NotifyHandler extends BinderStub implements NotifyListener {
    protected NotifyHandler() {
        super(0);
    }

    @Override
    public final void onNotify(NotifyEvent event) {
        dispatch(new NotifyTask(0, event));
    }
}
