package app.core;

import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

/** The views of the settings screen, held untyped and cast where read. */
public final class ComponentBuilder {
    public final Object root;
    public final Object changePass;
    public final Object changeRQue;
    public final Object privacy;
    public final Object protection;
    public final Object rate;
    public final Object share;
    public final Object unlock;

    // The same class is also an ads SDK component's builder (AppComponentProvider makes it,
    // ServiceComponent reads it): its eight parts in the order they are given.
    public Object requestParams, responseInfo, eventSource, lifecycleObserver, adSettings, clickListeners,
            reportingConfig, destroyListeners;

    public ComponentBuilder(Settings settings, ConfigData configData, EventMonitor monitor, EventListener listener,
                            TaskExecutor executor, Stats stats, Tracker tracker, ListenerSet listenerSet) {
        this((ScrollView) null, null, null, null, null, null, null, null);
        this.requestParams = settings;
        this.responseInfo = configData;
        this.eventSource = monitor;
        this.lifecycleObserver = listener;
        this.adSettings = executor;
        this.clickListeners = stats;
        this.reportingConfig = tracker;
        this.destroyListeners = listenerSet;
    }

    public ComponentBuilder(ScrollView root, AppCompatTextView changePass, AppCompatTextView changeRQue,
                            AppCompatTextView privacy, SwitchCompat protection, AppCompatTextView rate,
                            AppCompatTextView share, SwitchCompat unlock) {
        this.root = root;
        this.changePass = changePass;
        this.changeRQue = changeRQue;
        this.privacy = privacy;
        this.protection = protection;
        this.rate = rate;
        this.share = share;
        this.unlock = unlock;
    }
}
