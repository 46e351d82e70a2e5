// Stands in for the ads SDK's handlers of messages from an ad's web view.
package app.core;

public final class MessageHandlers {
    public static final MessageHandlers NATIVE_AD_VIEW_SIGNALS = new MessageHandlers();
    public static final MessageHandlers NATIVE_CLICK_META = new MessageHandlers();
}
