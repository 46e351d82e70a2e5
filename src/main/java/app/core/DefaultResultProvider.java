/*
 * Provides a shared ResultProvider that reports zero flags and returns an already-complete result
 * holding DefaultResult.INSTANCE.
 */
package app.core;

public final class DefaultResultProvider implements ResultProvider {
    public static final DefaultResultProvider INSTANCE = new DefaultResultProvider();

    @Override
    public final int getFlagCount() {
        return 0;
    }

    @Override
    public final FutureContext getResult() {
        return CollectionUtil.immediateResult(DefaultResult.INSTANCE);
    }
}
