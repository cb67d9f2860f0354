package compose

import androidx.compose.ui.text.EmojiSupportMatch

/**
 * Adapter for androidx.compose.ui.text.PlatformParagraphStyle, whose emojiSupportMatch getter is
 * mangled (getEmojiSupportMatch-_3YsG6Y): Java gets the EmojiSupportMatch as its Int value.
 */
object PlatformParagraphStyle {
    /** PlatformParagraphStyle.emojiSupportMatch as its Int value (Default 0, None 1, All 2). */
    @JvmStatic
    fun getEmojiSupportMatch(style: androidx.compose.ui.text.PlatformParagraphStyle): Int =
        when (style.emojiSupportMatch) {
            EmojiSupportMatch.None -> 1
            EmojiSupportMatch.All -> 2
            else -> 0
        }
}
