package font

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** The code field's font family (font.FontFamilies.codeFamily): monospace, as the activation dialog's MAC field and the code text (ContentLambda2 kind 6). */
object FontFamilies {
    @JvmField val codeFamily: FontFamily = FontFamily.Monospace
}

/** The points line's weight (font.FontWeights.emphasized). GUESS: SemiBold, the batch panel's title weight (ContentLambda2 kind 7). */
object FontWeights {
    @JvmField val emphasized: FontWeight = FontWeight.SemiBold
}
