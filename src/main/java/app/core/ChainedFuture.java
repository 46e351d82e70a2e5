/*
 * Future that hands any error to an ErrorMapper and stores a completion result as its value; the
 * mapping and storage themselves come from FutureBase.
 */
package app.core;

public final class ChainedFuture extends FutureBase {

    public ChainedFuture(
            FutureContext context,
            Class<?> errorType,
            ErrorMapper errorHandler) {
        super(context, errorType, errorHandler);
    }

    @Override
    public final Object handleError(Object errorHandler, Throwable t) {
        // The handler must be an ErrorMapper, or the cast throws ClassCastException.
        return ((ErrorMapper) errorHandler).apply(t);
    }

    @Override
    public final void complete(Object result) {
        set(result);
    }

}
