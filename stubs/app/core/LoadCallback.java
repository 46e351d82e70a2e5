// Stands in for the ads SDK's load callback of a template ad's web view: holds what it reports on.
package app.core;

public final class LoadCallback {
    public final TemplateAdLoader loader;
    public final AdWebView view;
    public final WebViewResult result;
    public final int kind;
    public final int flags;

    public LoadCallback(TemplateAdLoader loader, AdWebView view, WebViewResult result, int kind, int flags) {
        this.loader = loader;
        this.view = view;
        this.result = result;
        this.kind = kind;
        this.flags = flags;
    }
}
