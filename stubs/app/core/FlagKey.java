// Stands in for the ads SDK's feature flag: holds the value it reads as by default.
package app.core;

public final class FlagKey {
    public final Object defaultValue;

    public FlagKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
