package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row and the binding of its views. */
public class ItemViewHolder<B> extends RecyclerView.ViewHolder {
    public final B binding;

    public ItemViewHolder(View root, B binding) {
        super(root);
        this.binding = binding;
    }
}
