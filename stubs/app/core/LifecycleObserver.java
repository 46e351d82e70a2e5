// Stands in for the ads SDK's observer of an ad component's life.
package app.core;

public interface LifecycleObserver {
    void onDestroy();
}
