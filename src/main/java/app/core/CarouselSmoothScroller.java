/*
 * Smooth scroller whose behaviour is set by the mode given at construction. Mode 0 snaps to a
 * target view through the ItemSnapHelper held in target. Mode 2 changes only the speed. Mode 1
 * gives no scroll vector and throws if a distance is asked for. The speed per pixel feeds the base
 * class's timing, calculateTimeForScrolling turns a pixel distance into a duration, and
 * onTargetFound uses that duration to fill in the ScrollAction.
 */
package app.core;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

public final class CarouselSmoothScroller extends SmoothScrollerBase {
    public final int mode;
    public final Object target;

    public CarouselSmoothScroller(int i, Context context, Object obj) {
        super(context);
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final int calculateDistance(View view, int i) {
        switch (this.mode) {
            case 1:
                // Always throws a NullPointerException
                throw null;
            default:
                return super.calculateDistance(view, i);
        }
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 0:
                // Modes 0 and 2 use 100 / densityDpi, four times the 25 / densityDpi of the
                // default branch. Example: at 400 dpi this is 0.25 against 0.0625.
                return 100.0f / ((float) displayMetrics.densityDpi);
            case 2:
                return 100.0f / ((float) displayMetrics.densityDpi);
            default:
                return 25.0f / ((float) displayMetrics.densityDpi);
        }
    }

    @Override
    public final int calculateTimeForScrolling(int i) {
        switch (this.mode) {
            case 0:
                // Mode 0 caps the base time at 100, whatever the distance.
                return Math.min(100, super.calculateTimeForScrolling(i));
            default:
                return super.calculateTimeForScrolling(i);
        }
    }

    @Override
    public final PointF computeScrollVectorForPosition(int i) {
        switch (this.mode) {
            case 1:
                // Returning null gives the base class no direction to scroll toward in mode 1.
                return null;
            default:
                return super.computeScrollVectorForPosition(i);
        }
    }

    @Override
    public final void onTargetFound(View view, ScrollState state, ScrollAction action) {
        switch (this.mode) {
            case 0:
                ItemSnapHelper snapHelper = (ItemSnapHelper) this.target;
                // Only entries 0 and 1 of the returned array are read, as dx and dy.
                int[] distances = snapHelper.distanceToFinalSnap(snapHelper.recyclerView.getLayoutManager(), view);
                int dx = distances[0];
                int dy = distances[1];
                // The time comes from the larger of the two distances. The capped time is divided
                // by 0.3356 and rounded up, so the snap lasts at most ceil(100 / 0.3356) = 298.
                // Example: a base time of 40 gives ceil(119.19) = 120.
                int time = (int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356d);
                // A time of zero or less leaves the action unchanged.
                if (time > 0) {
                    action.dx = dx;
                    action.dy = dy;
                    action.duration = time;
                    action.interpolator = this.decelerateInterpolator;
                    action.changed = true;
                    return;
                }
                return;
            default:
                super.onTargetFound(view, state, action);
                return;
        }
    }
}
