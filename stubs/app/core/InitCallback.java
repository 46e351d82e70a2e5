// Stands in for the Google Mobile Ads SDK's initialization-complete listener that the app passes
// at start (no ad server here); the app does nothing further once the SDK is ready.
package app.core;

public final class InitCallback {
    public void onInitialized() {
    }
}
