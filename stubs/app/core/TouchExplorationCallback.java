// Stands in for androidx.core's touch-exploration state listener that a wrapper delegates to.
package app.core;

public interface TouchExplorationCallback {
}
