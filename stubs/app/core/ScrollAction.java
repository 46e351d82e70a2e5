// Stands in for recyclerview's RecyclerView.SmoothScroller.Action: the scroll a smooth scroller
// asks for next.
package app.core;

import android.view.animation.Interpolator;

public class ScrollAction {
    public int dx;
    public int dy;
    public int duration;
    public Interpolator interpolator;
    public boolean changed;
}
