package glyphs;

import android.util.SparseArray;

/**
 * A node of the emoji trie (the library's MetadataRepo.Node, package-private): children by code
 * point, and the emoji that ends here, if any.
 */
public class TrieNode {
    public SparseArray<TrieNode> children;
    public JsonValue value;
}
