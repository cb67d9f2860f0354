package glyphs;

/**
 * Marks the preset sequence as excluded: a match covering exactly the sequence sets bit 4 of its
 * metadata (the bit checkGlyphCached keeps) and stops the scan; any other match lets it go on.
 * kind is the tag the caller passes (0).
 */
public class PreloadHandler implements WarningState {
    private final String sequence;
    private final int kind;

    public PreloadHandler(String sequence, int kind) {
        this.sequence = sequence;
        this.kind = kind;
    }

    @Override
    public boolean handle(CharSequence text, int start, int end, JsonValue value) {
        if (text.subSequence(start, end).toString().equals(sequence)) {
            value.raw = value.raw | 4;
            return false;
        }
        return true;
    }

    @Override
    public Object result() {
        return this;
    }
}
