// Stands in for a tasks library's completion source as a failure is passed on to it.
package app.core;

public interface ResultCallback2 {
    void setException(Exception e);
}
