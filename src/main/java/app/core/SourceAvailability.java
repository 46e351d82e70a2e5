/*
 * Reports a fixed flag count of 36 and an immediate result that is AvailableResult.INSTANCE when a
 * DataSource was supplied, otherwise null.
 */
package app.core;

public final class SourceAvailability implements ResultProvider {

    public final boolean hasSource;

    public SourceAvailability(DataSource source) {
        this.hasSource = source != null;
    }

    @Override
    public final int getFlagCount() {
        return 36;
    }

    @Override
    public final FutureContext getResult() {
        return CollectionUtil.immediateResult(this.hasSource ? AvailableResult.INSTANCE : null);
    }
}
