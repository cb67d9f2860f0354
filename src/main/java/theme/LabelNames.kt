package theme

import androidx.compose.ui.text.font.FontWeight
import vector.VectorIcon

/** AutoMirrored.Filled.NoteAdd, built by app.ui9.ComposeContentLambda kind 9 on first use. */
object NoteAddIcon {
    @JvmField
    var cached: VectorIcon? = null
}

object AppTheme {
    // GUESS: the weight of the 模板 title and the 我发布的模板 heading (ComposeContentLambda kinds 8 and 5).
    @JvmField val accentColor: FontWeight = FontWeight.Bold
}
