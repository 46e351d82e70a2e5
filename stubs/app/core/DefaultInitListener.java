// Stands in for the Google Mobile Ads SDK's default adapter-initialization listener (no ad server
// here, no mediation adapters to initialise).
package app.core;

public final class DefaultInitListener {
}
