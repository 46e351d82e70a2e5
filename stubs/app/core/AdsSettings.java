// Stands in for the Google Mobile Ads SDK's settings (no ad server here): there are no stored
// flag values to load, so every flag keeps its default.
package app.core;

import android.content.Context;

public final class AdsSettings {
    public static final AdFlags.Flag bgInitFlag = new AdFlags.Flag(false);

    public static void initialize(Context context) {
    }
}
