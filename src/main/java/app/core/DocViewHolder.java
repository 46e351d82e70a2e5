/*
 * Row holder for a document item, built around DocItemBinding's root view.
 */
package app.core;

public final class DocViewHolder extends ItemViewHolder<DocItemBinding> {
    public DocViewHolder(DocItemBinding binding) {
        super(binding.root, binding);
    }
}
