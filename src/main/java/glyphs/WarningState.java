package glyphs;

/**
 * What StateHolder.scanSequence hands each match to (the library's
 * EmojiProcessor.EmojiProcessCallback, package-private): handle returns false to stop the scan,
 * and result() is what the scan returns.
 */
public interface WarningState {
    boolean handle(CharSequence text, int start, int end, JsonValue value);

    Object result();
}
