package glyphs;

/**
 * Walks the emoji trie one code point at a time (the library's EmojiProcessor.ProcessorSm,
 * package-private). state is 1 while idle and 2 while a match is being walked; node is the
 * current node, depth how many code points it is below the root, match the node of the last
 * complete match and lastCodePoint the code point seen last.
 */
public class Walker {
    public final TrieNode root;
    public TrieNode node;
    public TrieNode match;
    public int state = 1;
    public int depth;
    public int lastCodePoint;

    public Walker(TrieNode root) {
        this.root = root;
        this.node = root;
    }

    /** Back to the root, idle. */
    public void reset() {
        state = 1;
        node = root;
        depth = 0;
    }

    /**
     * Whether a one-code-point match counts: the emoji is drawn as emoji by default (the
     * emojiStyle field, at table offset 6), or the code point seen last was the emoji
     * presentation selector U+FE0F.
     */
    public boolean isComplete() {
        JsonValue value = node.value;
        if (value != null) {
            JsonValue.Table table = value.buffer();
            int pos = table.offset(6);
            if (pos != 0 && ((java.nio.ByteBuffer) table.data).get(pos + table.position) != 0) {
                return true;
            }
        }
        return lastCodePoint == 0xFE0F;
    }
}
