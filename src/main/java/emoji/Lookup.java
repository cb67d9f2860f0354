package emoji;

import glyphs.TrieNode;

/** The emoji metadata's trie (the library's MetadataRepo keeps its root node package-private). */
public class Lookup {
    public final TrieNode root;

    public Lookup(TrieNode root) {
        this.root = root;
    }
}
