/*
 * Base for components assembled from a builder: the constructor copies eight collaborators, each
 * cast to its expected type, and close tears the component down.
 */
package app.core;

public abstract class ServiceComponent {
    public final RequestParams requestParams;
    public final ResponseInfo responseInfo;
    public final EventSource eventSource;
    public final LifecycleObserver lifecycleObserver;
    public final AdSettings adSettings;
    public final ClickListenerSet clickListeners;
    public final ReportingConfig reportingConfig;
    public final DestroyListenerSet destroyListeners;

    /**
     * Each cast throws ClassCastException if the builder holds the wrong type, while a null field
     * passes through and fails only when it is used.
     */
    public ServiceComponent(ComponentBuilder builder) {
        this.requestParams = (RequestParams) builder.requestParams;
        this.responseInfo = (ResponseInfo) builder.responseInfo;
        this.eventSource = (EventSource) builder.eventSource;
        this.lifecycleObserver = (LifecycleObserver) builder.lifecycleObserver;
        this.adSettings = (AdSettings) builder.adSettings;
        this.clickListeners = (ClickListenerSet) builder.clickListeners;
        this.reportingConfig = (ReportingConfig) builder.reportingConfig;
        this.destroyListeners = (DestroyListenerSet) builder.destroyListeners;
    }

    public void close() {
        // The observer hears of destruction before the component is removed from the destroy
        // listener set.
        this.lifecycleObserver.onDestroy();
        this.destroyListeners.unregister(this);
    }
}
