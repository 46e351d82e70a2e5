// Stands in for the Google Mobile Ads SDK's full-screen (interstitial) ad (no ad server here): a
// load completes at once and hands the ad to the listener; it has no content to show.
package app.core;

import android.app.Activity;
import android.content.Context;

public final class AdHelper {
    public static void loadFullAd(Context context, String adUnitId, AdRequest request, AdListener listener) {
        listener.onAdLoaded(new AdHelper());
    }

    /** Nothing to put on screen: no ad content exists here. */
    public void show(Activity activity) {
    }
}
