/*
 * Tears down a link to a bound service for a CallbackRegistry, reached directly for kind 0 or
 * through a BinderHolder otherwise, and logs each step through the registry's logger.
 */
package app.core;

// Kind 0 unbinds the service connection; any other kind unlinks the binder's death recipient.
public final class ReleaseRunnable extends AbstractRelease {
    public final int kind;
    public final Object target;

    public ReleaseRunnable(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        int opCode = kind;
        Object opParam = target;

        if (opCode == 0) {
            CallbackRegistry registry = (CallbackRegistry) opParam;
            // Unbinding only happens while a binder is held, but clear() runs either way, so a
            // repeat call only clears again.
            if (registry.binder != null) {
                Object[] emptyArray = new Object[0];
                registry.logger.debug("Unbind from service.", emptyArray);
                registry.context.unbindService(registry.connection);
                registry.bound = false;
                registry.binder = null;
                registry.connection = null;
            }
            registry.clear();
        } else {
            BinderHolder holder = (BinderHolder) opParam;
            CallbackRegistry registry = (CallbackRegistry) holder.registry;
            registry.logger.debug("unlinkToDeath");
            registry.binder.asBinder().unlinkToDeath(registry.deathRecipient, 0);
            CallbackRegistry registry2 = (CallbackRegistry) holder.registry;
            // The binder is nulled only after unlinkToDeath has used it.
            registry2.binder = null;
            registry2.bound = false;
        }
    }
}
