// Stands in for the Google Mobile Ads SDK's flag store (no ad server here, so no flag values are
// served): a flag reads its default.
package app.core;

public final class FeatureFlags {
    public static final FeatureFlags instance = new FeatureFlags();

    public final Store settings = new Store();

    public static final class Store {
        public Object getValue(AdFlags.Flag flag) {
            return flag.get();
        }
    }
}
