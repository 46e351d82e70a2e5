// Stands in for the Google Mobile Ads SDK's request configuration (no ad server here): -1 in
// both fields means none was set.
package app.core;

public final class RequestConfiguration {
    public int tagValue = -1;
    public int ratingValue = -1;
}
