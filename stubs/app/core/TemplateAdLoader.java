// Stands in for the ads SDK's template (custom rendering) ad loader, as the ad renderer reads it.
package app.core;

import android.content.Context;

public abstract class TemplateAdLoader {
    public NativeAdLoader.ViewFactory viewFactory;
    public NativeAdLoader.ListenerProvider listenerProvider;
    public Context context;
    public Object eventLogger;
    public Object signalStore;
    public Object sessionTracker;
    public Object clientState;
    public TemplateSettings settings;

    public abstract void prepareView(AdWebView view);

    // The default view needs no set-up beyond what the view client gets.
    public static void setupDefaultView(AdWebView view) {
    }

    /** The loader's settings: the custom template, if any. */
    public static class TemplateSettings {
        public Object template;
    }
}
