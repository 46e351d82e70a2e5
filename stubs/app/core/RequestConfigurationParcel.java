// Stands in for the Google Mobile Ads SDK's parcel that carries a request configuration to its
// service (no ad server here).
package app.core;

public final class RequestConfigurationParcel {
    public final int tagValue;
    public final int ratingValue;

    public RequestConfigurationParcel(RequestConfiguration configuration) {
        tagValue = configuration.tagValue;
        ratingValue = configuration.ratingValue;
    }
}
