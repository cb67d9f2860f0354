package glyphs;

import java.nio.ByteBuffer;

/**
 * One emoji's metadata in the emoji2 trie (the library's TypefaceEmojiRasterizer, whose cache
 * bits and metadata table are private): raw holds the cache bits StateHolder.checkGlyphCached
 * reads and writes (low two bits: 0 not known, 1 no glyph, 2 glyph; bit 4 marks an exclusion),
 * and buffer() is the item's flatbuffer table.
 */
public class JsonValue {
    public volatile int raw;
    private final ByteBuffer data;
    private final int position;

    public JsonValue(ByteBuffer data, int position) {
        this.data = data;
        this.position = position;
    }

    public Table buffer() {
        return new Table(data, position);
    }

    /** A flatbuffer table: data and the table's position in it. */
    public static class Table {
        public final Object data;
        public final int position;

        public Table(ByteBuffer data, int position) {
            this.data = data;
            this.position = position;
        }

        /**
         * Offset of the field at vtableOffset from the table's position, or 0 when the table has
         * no such field.
         */
        public int offset(int vtableOffset) {
            ByteBuffer bb = (ByteBuffer) data;
            int vtable = position - bb.getInt(position);
            return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
        }
    }
}
