// Stands in for the Google Mobile Ads SDK's start-up flags (no ad server here, so no flag values
// are served): each flag reads its default, and both background paths are off.
package app.core;

public final class AdFlags {
    public static final Flag bgInit = new Flag(false);
    public static final Flag sameThreadInit = new Flag(false);

    public static final class Flag {
        public final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Object get() {
            return defaultValue;
        }
    }
}
