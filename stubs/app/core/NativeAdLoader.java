// Stands in for the ads SDK's native ad loader, as the ad renderer reads its parts.
package app.core;

import android.content.Context;

public abstract class NativeAdLoader {
    public ViewFactory viewFactory;
    public ListenerProvider listenerProvider;
    public Context context;
    public Object eventLogger;
    public Object signalStore;
    public Object sessionTracker;
    public Object clientState;

    /** Makes the web view an ad is rendered in. */
    public interface ViewFactory {
        AdWebView create(RequestParams request, AdRequestInfo adRequest, LoadOptions loadOptions);
    }

    /** Holds the listener that the ad's events go to. */
    public static class ListenerProvider {
        public AdListener listener;
    }
}
