// Stands in for a binder interface that receives notify events.
package app.core;

public interface NotifyListener {
    void onNotify(NotifyEvent event);
}
