// Stands in for a tasks library's completion-listener registration.
package app.core;

public interface TaskSource2 {
    void dispatch(ResultCallback2 callback);
}
