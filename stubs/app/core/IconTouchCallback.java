// Stands in for a text field's end-icon touch-exploration callback: holds its icon delegate.
package app.core;

public abstract class IconTouchCallback implements TouchExplorationCallback {
    public Object iconDelegate;
}
