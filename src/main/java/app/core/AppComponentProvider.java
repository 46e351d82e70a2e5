/*
 * Assembles a new ComponentBuilder on each get() call from eight dependencies, which it pulls from
 * the providers given to the constructor and passes to the ComponentBuilder constructor in a fixed
 * order. Most values come from a provider's get() or provide(). Settings and the executor are read
 * straight from fields of their module objects, so those fields are downcast to the concrete
 * module type first. Settings is handed to Checks.checkNotNull before any other provider is
 * called, and the raw set is wrapped in a new ListenerSet every time.
 */
package app.core;

import java.util.Set;

public final class AppComponentProvider implements ValueProvider {
    public final ScopedProvider settingsModule;
    public final ScopedProvider configModule;
    public final ScopedProvider monitorProvider;
    public final ScopedProvider listenerProvider;
    public final ScopedProvider clientModule;
    public final ScopedProvider statsModule;
    public final ScopedProvider trackerProvider;
    public final ScopedProvider setModule;

    /**
     * clientModule, statsModule and setModule arrive as their concrete module types but are stored
     * as ScopedProvider, which is why get() casts them back.
     */
    public AppComponentProvider(ScopedProvider settingsModule, ScopedProvider configModule, ScopedProvider monitorProvider, ScopedProvider listenerProvider, ClientModule clientModule, StatsModule statsModule, ScopedProvider trackerProvider, SetModule setModule) {
        this.settingsModule = settingsModule;
        this.configModule = configModule;
        this.monitorProvider = monitorProvider;
        this.listenerProvider = listenerProvider;
        this.clientModule = clientModule;
        this.statsModule = statsModule;
        this.trackerProvider = trackerProvider;
        this.setModule = setModule;
    }

    @Override
    public final ComponentBuilder get() {
        // Reads the owner's settings field directly instead of calling get(). The cast throws
        // ClassCastException if settingsModule is not a SettingsModule.
        Settings settings = (Settings) ((SettingsModule) this.settingsModule).owner.settings;
        Checks.checkNotNull(settings);
        ConfigData configData = ((ConfigModule) this.configModule).provide();
        EventMonitor monitor = (EventMonitor) this.monitorProvider.get();
        EventListener listener = (EventListener) this.listenerProvider.get();
        TaskExecutor executor = ((ClientModule) this.clientModule).client.executor;
        Stats stats = ((StatsModule) this.statsModule).get();
        Tracker tracker = (Tracker) this.trackerProvider.get();
        Set set = ((SetProvider) ((SetModule) this.setModule).delegate).get();
        // A fresh ListenerSet wraps the set on every call, so no two builders share a wrapper.
        ListenerSet listenerSet = new ListenerSet(set);
        return new ComponentBuilder(settings, configData, monitor, listener, executor, stats, tracker, listenerSet);
    }
}
