// Stands in for an ads SDK's empty default signal result.
package app.core;

public final class DefaultResult {
    public static final DefaultResult INSTANCE = new DefaultResult();

    private DefaultResult() {
    }
}
