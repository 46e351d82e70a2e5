// Stands in for recyclerview's RecyclerView.State as a smooth scroller receives it.
package app.core;

public class ScrollState {
}
