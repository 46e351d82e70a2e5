// Stands in for recyclerview's LinearSmoothScroller as a carousel's scroller calls it, with its
// State and Action (whose fields are private there) as ScrollState and ScrollAction.
package app.core;

import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;

public abstract class SmoothScrollerBase extends LinearSmoothScroller {
    public final DecelerateInterpolator decelerateInterpolator;

    public SmoothScrollerBase(Context context) {
        super(context);
        this.decelerateInterpolator = mDecelerateInterpolator;
    }

    public int calculateDistance(View view, int snapPreference) {
        return calculateDxToMakeVisible(view, snapPreference);
    }

    public void onTargetFound(View view, ScrollState state, ScrollAction action) {
        int dx = calculateDxToMakeVisible(view, getHorizontalSnapPreference());
        int dy = calculateDyToMakeVisible(view, getVerticalSnapPreference());
        int time = calculateTimeForDeceleration((int) Math.sqrt(dx * dx + dy * dy));
        if (time > 0) {
            action.dx = -dx;
            action.dy = -dy;
            action.duration = time;
            action.interpolator = decelerateInterpolator;
            action.changed = true;
        }
    }
}
