package app.core;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the app's list adapters: a holder is created for the list it goes into. */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    public abstract ItemViewHolder onCreateViewHolder(RecyclerView parent);

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent);
    }

    /** Rebinds every row, so the rows show the current list and selection. */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
