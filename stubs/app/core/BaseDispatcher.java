// Stands in for a coroutines library's dispatcher: runs a block for a context.
package app.core;

public abstract class BaseDispatcher {
    public abstract void dispatch(DispatchContext context, Runnable block);
}
