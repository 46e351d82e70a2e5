// Stands in for the Google Mobile Ads SDK's initializer (no ad server here): initialising completes
// at once on the calling thread and notifies the queued listeners.
package app.core;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

public final class AdsInitializer {
    private static final AdsInitializer INSTANCE = new AdsInitializer();

    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public final ArrayList<InitCallback> listeners = new ArrayList<>();
    public final Service service = new Service();
    public final RequestConfiguration requestConfig = new RequestConfiguration();
    public boolean initializing;
    public boolean initialized;
    public Context context;

    public static AdsInitializer getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** Marks initialising done and tells every queued listener once. */
    public void notifyInitialized() {
        synchronized (lock) {
            initializing = false;
            initialized = true;
            for (InitCallback listener : listeners) listener.onInitialized();
            listeners.clear();
        }
    }

    /** With no ad server to reach, initialising completes at once and the registered callback is told. */
    public void initializeOnCallingThread(Context context) {
        service.initCallback.onInitialized();
    }

    /** The SDK's settings service: holds what is registered with it. */
    public static final class Service {
        public AdsInitCallback initCallback;
        public DefaultInitListener listener;
        public RequestConfigurationParcel requestConfiguration;

        public void registerInitCallback(AdsInitCallback callback) throws RemoteException {
            initCallback = callback;
        }

        public void registerListener(DefaultInitListener listener) throws RemoteException {
            this.listener = listener;
        }

        public void setRequestConfiguration(RequestConfigurationParcel parcel) throws RemoteException {
            requestConfiguration = parcel;
        }
    }
}
