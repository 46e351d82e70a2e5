/*
 * Runs once per process: it starts the ads SDK at most once, using a lock, and registers itself
 * for process lifecycle events. It also creates four private storage directories under
 * getFilesDir. The static launchCalculatorOnStart flag is read when the app comes to the
 * foreground to decide whether to open CalculatorActivity; ImageVaultActivity sets it back to true
 * on each resume.
 */
package calculator.vaultkd.activities;

import android.app.Application;
import android.content.Intent;
import android.os.RemoteException;

import java.io.File;

import app.core.AdFlags;
import app.core.AdsInitCallback;
import app.core.AdsInitializer;
import app.core.AdsLog;
import app.core.AdsSettings;
import app.core.AppLifecycle;
import app.core.DefaultInitListener;
import app.core.ExecutorsHolder;
import app.core.FeatureFlags;
import app.core.InitCallback;
import app.core.InitTask;
import app.core.LifecycleEventType;
import app.core.AppLifecycle.LifecycleListener;
import app.core.OnLifecycle;
import app.core.RequestConfiguration;
import app.core.RequestConfigurationParcel;

public class MainApp extends Application implements LifecycleListener {
    /**
     * The directory fields stay null until onCreate has run.
     */
    public static File audioDir;
    public static File documentsDir;
    public static File videosDir;
    public static File imagesDir;

    public static boolean launchCalculatorOnStart = true;

    @Override public final void onCreate() {
        super.onCreate();

        // Initialize the ads SDK with a completion callback
        final InitCallback initCallback = new InitCallback();
        final AdsInitializer instance = AdsInitializer.getInstance();
        final Object lock = instance.lock;
        boolean startInit = false;
        // There are three states under the lock. If a run is in progress, the callback is queued.
        // If initialization is already done, listeners are notified. Otherwise this caller claims
        // initialization, so exactly one caller goes on to start it.
        synchronized(lock) {
            if(instance.initializing) {
                instance.listeners.add(initCallback);
            }
            else if(instance.initialized) {
                instance.notifyInitialized();
            }
            else{
                instance.initializing=true;
                instance.listeners.add(initCallback);
                startInit = true;
            }
        }
        // The actual initialization runs after the listener lock is released
        if (startInit) {
            synchronized(instance.settingsLock) {
                try {
                    instance.setContext(this);
                    instance.service.registerInitCallback(new AdsInitCallback(instance));
                    instance.service.registerListener(new DefaultInitListener());
                    RequestConfiguration requestConfiguration=instance.requestConfig;
                    // The configuration parcel is sent only when the tag value or the rating value
                    // differs from -1; a failure there is logged and setup continues.
                    if ((requestConfiguration.tagValue != -1) || (requestConfiguration.ratingValue != -1)) {
                        try {
                            instance.service.setRequestConfiguration(new RequestConfigurationParcel(requestConfiguration));
                        } catch (final RemoteException e) {
                            AdsLog.warn("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (final RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                AdsSettings.initialize(this);
                // Both threaded paths also need the bgInitFlag feature setting. bgInit runs
                // InitTask 0 on the background executor, sameThreadInit runs InitTask 1 on the
                // calling executor, and anything else initializes directly on this thread.
                if (((Boolean) AdFlags.bgInit.get()) && ((Boolean) FeatureFlags.instance.settings.getValue(AdsSettings.bgInitFlag))) {
                    AdsLog.info("Initializing on bg thread");
                    ExecutorsHolder.backgroundExecutor.execute(new InitTask(instance, this, 0));
                } else if (((Boolean) AdFlags.sameThreadInit.get()) && ((Boolean) FeatureFlags.instance.settings.getValue(AdsSettings.bgInitFlag))) {
                    ExecutorsHolder.callingExecutor.execute(new InitTask(instance, this, 1));
                } else {
                    AdsLog.info("Initializing on calling thread");
                    instance.initializeOnCallingThread(this);
                }
            }
        }

        // Observe the process lifecycle to relaunch the calculator on start
        AppLifecycle.instance.appOpenManager.register(this);

        imagesDir = new File(this.getFilesDir(), "img");
        // The result of mkdirs is not checked, so a directory that could not be created shows up
        // only when files are written.
        if (!imagesDir.exists()) imagesDir.mkdirs();

        videosDir = new File(this.getFilesDir(), "vdo");
        if (!videosDir.exists()) videosDir.mkdirs();

        audioDir = new File(this.getFilesDir(), "ado");
        if (!audioDir.exists()) audioDir.mkdirs();

        documentsDir = new File(this.getFilesDir(), "doc");
        if (!documentsDir.exists()) documentsDir.mkdirs();

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the Application
     * context rather than from an activity.
     */
    @OnLifecycle(LifecycleEventType.ON_START)
    private void onAppForegrounded() {
        // App comes into foreground - launch calculator activity if needed
        if (launchCalculatorOnStart) {
            final Intent intent = new Intent(this, CalculatorActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        }
    }

    /**
     * Bound to ON_STOP but intentionally left empty.
     */
    @OnLifecycle(LifecycleEventType.ON_STOP)
    private void onAppBackgrounded() {
        // App goes into background
    }
}
