// Stands in for a tasks library's task as its listeners complete it: a failure is set on it.
package app.core;

public interface CompletableTask {
    void setException(Exception e);
}
