package glyphs;

import android.text.TextPaint;
import androidx.emoji2.text.EmojiCompat;

/**
 * The default glyph checker (the library's DefaultGlyphChecker, package-private): asks paint
 * whether the font can draw a sequence, building the text in one StringBuilder per thread.
 */
public class GlyphCache implements EmojiCompat.GlyphChecker {
    public static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal<>();

    public final TextPaint paint;

    public GlyphCache() {
        paint = new TextPaint();
        paint.setTextSize(10f);
    }

    @Override
    public boolean hasGlyph(CharSequence charSequence, int start, int end, int sdkAdded) {
        StringBuilder builder = builderCache.get();
        if (builder == null) {
            builder = new StringBuilder();
            builderCache.set(builder);
        }
        builder.setLength(0);
        while (start < end) {
            builder.append(charSequence.charAt(start));
            start++;
        }
        return paint.hasGlyph(builder.toString());
    }
}
