// Stands in for emoji2's EmojiMetadata: entry index of the metadata list its repo holds.
package app.core;

public final class EmojiMetadata {
    public final ExpressionHelper repo;
    public final int index;

    public EmojiMetadata(ExpressionHelper repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public int getId() {
        return ((MetadataList) repo.target).getId(index);
    }

    public int getCodepointsLength() {
        return ((MetadataList) repo.target).getCodepointsLength(index);
    }

    public int getCodepointAt(int position) {
        return ((MetadataList) repo.target).getCodepointAt(index, position);
    }
}
