// Stands in for the ads SDK's async function step: makes an ad's future from its input.
package app.core;

public interface AdTaskFunction {
    FutureContext createAd(Object input) throws ViewCreationException;
}
