package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;

/**
 * The process lifecycle: ON_START when the app's first activity starts (it comes to the
 * foreground), ON_STOP when its last one stops, not counting an activity recreated for a
 * configuration change. Observers get the events through their @OnLifecycle methods.
 */
public final class AppLifecycle {
    public static final AppLifecycle instance = new AppLifecycle();

    public final Manager appOpenManager = new Manager();

    /** An observer of the process lifecycle. */
    public interface LifecycleListener {
    }

    public static final class Manager {
        /** The application observes the process through its own activities' callbacks. */
        public <T extends Application & LifecycleListener> void register(T application) {
            application.registerActivityLifecycleCallbacks(new Watcher(application));
        }
    }

    private static final class Watcher implements Application.ActivityLifecycleCallbacks {
        private final LifecycleListener observer;
        private int started;
        private boolean changingConfigurations;

        Watcher(LifecycleListener observer) {
            this.observer = observer;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (started++ == 0 && !changingConfigurations) dispatch(LifecycleEventType.ON_START);
            changingConfigurations = false;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            changingConfigurations = activity.isChangingConfigurations();
            if (--started == 0 && !changingConfigurations) dispatch(LifecycleEventType.ON_STOP);
        }

        private void dispatch(LifecycleEventType event) {
            for (Method method : observer.getClass().getDeclaredMethods()) {
                OnLifecycle annotation = method.getAnnotation(OnLifecycle.class);
                if (annotation == null || annotation.value() != event) continue;
                method.setAccessible(true);
                try {
                    method.invoke(observer);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
