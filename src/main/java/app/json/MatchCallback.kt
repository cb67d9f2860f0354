package app.json

// JsonObject also carries a role R8 merged into it from emoji2: EmojiProcessor's package-private
// MarkExclusionCallback. MatchCallback stands for EmojiProcessor.EmojiProcessCallback and
// MatchState for TypefaceEmojiRasterizer (flags: its cache bits). Nothing in the app calls them.
interface MatchCallback {
    fun result(): Any?

    fun filter(sequence: CharSequence, i: Int, i2: Int, v: MatchState): Boolean
}

class MatchState {
    var flags: Int = 0
}
