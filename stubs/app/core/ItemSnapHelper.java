// Stands in for a recyclerview SnapHelper: the distance from a view to its snap position.
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemSnapHelper {
    public RecyclerView recyclerView;

    public abstract int[] distanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView);
}
