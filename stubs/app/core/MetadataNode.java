// Stands in for emoji2's MetadataRepo.Node: a trie of emoji by codepoint.
package app.core;

import android.util.SparseArray;

public final class MetadataNode {
    public final SparseArray children;
    public EmojiMetadata data;

    public MetadataNode(int defaultChildrenSize) {
        this.children = new SparseArray(defaultChildrenSize);
    }

    public void put(EmojiMetadata metadata, int start, int end) {
        int codepoint = metadata.getCodepointAt(start);
        MetadataNode node = (MetadataNode) children.get(codepoint);
        if (node == null) {
            node = new MetadataNode(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.put(metadata, start + 1, end);
        } else {
            node.data = metadata;
        }
    }
}
