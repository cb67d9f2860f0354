package app.text

import androidx.compose.ui.text.font.FontWeight

/** FontWeight.Companion (app.text.FontWeights). */
object FontWeights {
    @JvmField val MEDIUM: FontWeight = FontWeight.Medium
}
