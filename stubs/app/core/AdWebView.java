// Stands in for the ads SDK's ad web view.
package app.core;

import android.view.View;

public interface AdWebView {
    ViewClient getViewClient();

    void registerHandler(String path, Object handler);

    void loadContent(String adUnitId, String format);

    void applySize(SizeSpec size);

    View getVideoView();

    /** The web view's client: holds the listeners it is configured with and its load listener. */
    final class ViewClient {
        public Object[] listeners;
        public Object loadListener;

        public void configure(Object... listeners) {
            this.listeners = listeners;
        }
    }
}
