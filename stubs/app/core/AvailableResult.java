// Stands in for an ads SDK's signal result telling that a source is available.
package app.core;

public final class AvailableResult {
    public static final AvailableResult INSTANCE = new AvailableResult();

    private AvailableResult() {
    }
}
