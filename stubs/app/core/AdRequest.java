// Stands in for the Google Mobile Ads SDK's ad request (no ad server here), built from a
// SharedCallback in its request-builder mode (17).
package app.core;

public final class AdRequest {
    public final SharedCallback builder;

    public AdRequest(SharedCallback builder) {
        this.builder = builder;
    }
}
