// Stands in for the ads SDK's registry of feature flags (off unless a server turns them on).
package app.core;

public final class FlagRegistry {
    public static final FlagKey NATIVE_VIEW_SIGNALS = new FlagKey(Boolean.FALSE);
}
