// Stands in for appcompat's ActionMode as its close button finishes it.
package app.core;

public interface ActionModeHandle {
    void finish();
}
