/*
 * A list row holder whose item view is its binding's root.
 */
package app.core;

public final class AudioViewHolder extends ItemViewHolder<ListItemBinding> {
    public AudioViewHolder(ListItemBinding binding) {
        super(binding.root, binding);
    }
}
