// Stands in for a library's finishing action: finishes the object it is given.
package app.core;

public interface FinishAction {
    void finish(Object item);
}
