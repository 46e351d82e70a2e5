/*
 * A list row holder whose item view is its binding's root.
 */
package app.core;

public final class ContactViewHolder extends ItemViewHolder<ListItemBinding> {
    public ContactViewHolder(ListItemBinding binding) {
        super(binding.root, binding);
    }
}
