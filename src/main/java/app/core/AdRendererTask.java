/*
 * Builds one ad web view per call and returns its result wrapper right away, before the content
 * finishes loading. The kind fixed at construction picks the path. Kind 0 treats the state as a
 * NativeAdLoader, wires its listener into every listener slot of the view client, registers
 * message handlers and attaches a tagged load callback. Any other kind treats the state as a
 * TemplateAdLoader and either prepares the view from the template or wires and sets up a default
 * view. Both paths load the ad unit id and format and return the same WebViewResult that the load
 * callback holds.
 */
package app.core;

public final class AdRendererTask implements AdTaskFunction {
   public final int kind;
   public final Object state;
   public final RequestParams request;
   public final AdRequestInfo adRequest;
   public final LoadOptions loadOptions;
   public final String adUnitId;
   public final String format;

   public AdRendererTask(Object state, RequestParams request, AdRequestInfo adRequest, LoadOptions loadOptions, String adUnitId, String format, int kind) {
      this.kind = kind;
      this.state = state;
      this.request = request;
      this.adRequest = adRequest;
      this.loadOptions = loadOptions;
      this.adUnitId = adUnitId;
      this.format = format;
   }

   public final FutureContext createAd(Object input) throws ViewCreationException {
      int kind = this.kind;
      String format = this.format;
      String adUnitId = this.adUnitId;
      LoadOptions loadOptions = this.loadOptions;
      AdRequestInfo adRequest = this.adRequest;
      RequestParams request = this.request;
      Object state = this.state;
      // The kind decides which loader type the state is cast to, so a state that does not match
      // its kind fails with ClassCastException.
      switch(kind) {
      case 0: {
         NativeAdLoader loader = (NativeAdLoader)state;
         AdWebView view = loader.viewFactory.create(request, adRequest, loadOptions);
         WebViewResult result = new WebViewResult(view);
         AdListener listener = loader.listenerProvider.listener;
         view.getViewClient().configure(listener, listener, listener, listener, listener, false, null, new ContextBinding(loader.context, null), null, null, loader.eventLogger, loader.signalStore, loader.sessionTracker, loader.clientState, null, listener, null, null, null);
         FlagKey flag = FlagRegistry.NATIVE_VIEW_SIGNALS;
         // The view signals handler is added only when this flag reads true; the click metadata
         // handler below is added in every case.
         if ((Boolean)FlagManager.INSTANCE.reader.read(flag)) {
            view.registerHandler("/getNativeAdViewSignals", MessageHandlers.NATIVE_AD_VIEW_SIGNALS);
         }

         view.registerHandler("/getNativeClickMeta", MessageHandlers.NATIVE_CLICK_META);
         // The load listener is set before loadContent, so it is in place when loading starts; it
         // wraps the same result object that is returned to the caller.
         view.getViewClient().loadListener = new TaggedCallback(15, result);
         view.loadContent(adUnitId, format);
         return result;
      }
      default: {
         TemplateAdLoader loader = (TemplateAdLoader)state;
         AdWebView view = loader.viewFactory.create(request, adRequest, loadOptions);
         WebViewResult result = new WebViewResult(view);
         // With a template present the loader prepares the view and a fixed size spec is applied;
         // without one the view client is wired with the loader's listener and the default view
         // setup runs instead.
         if (loader.settings.template != null) {
            loader.prepareView(view);
            view.applySize(new SizeSpec(5, 0, 0, 3));
         } else {
            AdListener listener = loader.listenerProvider.listener;
            view.getViewClient().configure(listener, listener, listener, listener, listener, false, null, new ContextBinding(loader.context, null), null, null, loader.eventLogger, loader.signalStore, loader.sessionTracker, loader.clientState, null, listener, null, null, null);
            TemplateAdLoader.setupDefaultView(view);
         }

         // Same ordering as the native path: the callback, holding this result, is attached before
         // content loading begins.
         view.getViewClient().loadListener = new LoadCallback(loader, view, result, 11, 0);
         view.loadContent(adUnitId, format);
         return result;
      }
      }
   }
}
