/*
 * Grid cell holder whose item view is the GridItemBinding root.
 */
package app.core;

public final class ImageViewHolder extends ItemViewHolder<GridItemBinding> {
    public ImageViewHolder(GridItemBinding binding) {
        super(binding.root, binding);
    }
}
