// Stands in for the ads SDK's flag store: with no server here, each flag reads as its default.
package app.core;

public final class FlagManager {
    public static final FlagManager INSTANCE = new FlagManager();
    public final Reader reader = new Reader();

    public static final class Reader {
        public Object read(FlagKey flag) {
            return flag.defaultValue;
        }
    }
}
