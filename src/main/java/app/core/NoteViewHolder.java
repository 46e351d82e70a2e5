/*
 * Wraps an inflated list-row binding in an ItemViewHolder, handing its root view to the
 * superclass.
 */
package app.core;

public final class NoteViewHolder extends ItemViewHolder<ListItemBinding> {
    public NoteViewHolder(ListItemBinding binding) {
        super(binding.root, binding);
    }
}
