package app.render2;

import androidx.emoji2.text.EmojiCompat;
import app.wrap.TaggedHolder;

public final class SharedBlur {
    public static final TaggedHolder sharedBlur;

    static {
        TaggedHolder taggedHolder = new TaggedHolder(25, false);
        // value is filled only when EmojiCompat.isConfigured() returns true; otherwise it stays null.
        taggedHolder.setValue(EmojiCompat.isConfigured() ? taggedHolder.listenForResult() : null);
        sharedBlur = taggedHolder;
    }
}
