/*
 * Hands a GridItemBinding's root view and the binding itself to ItemViewHolder.
 */
package app.core;

public final class VideoViewHolder extends ItemViewHolder<GridItemBinding> {
    public VideoViewHolder(GridItemBinding binding) {
        super(binding.root, binding);
    }
}
