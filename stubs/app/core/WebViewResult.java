// Stands in for the ads SDK's future of a rendered ad web view: holds the view.
package app.core;

public final class WebViewResult extends FutureContext {
    public final AdWebView view;

    public WebViewResult(AdWebView view) {
        this.view = view;
    }
}
