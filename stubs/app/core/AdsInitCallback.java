// Stands in for the Google Mobile Ads SDK's initialization callback (no ad server here): on
// completion it tells the initializer, which notifies its listeners.
package app.core;

public final class AdsInitCallback {
    public final AdsInitializer initializer;

    public AdsInitCallback(AdsInitializer initializer) {
        this.initializer = initializer;
    }

    public void onInitialized() {
        initializer.notifyInitialized();
    }
}
