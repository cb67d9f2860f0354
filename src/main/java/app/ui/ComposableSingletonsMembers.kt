package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.PathBuilder
import app.i18n.localizedString

// What app/ui/ComposeSlotLambda.kt (class ComposableSingletons) names in this package beyond
// ComposeLambdaMembers.kt's: k = reflectiveCurveToRelative (its AddPhotoAlternate path's s
// commands), and the tooltip text of its kind 2.

internal fun PathBuilder.k(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)

/** Content lambdas that ComposableSingletons hands on. */
object ComposableLambdas {
    /**
     * The text of ComposableSingletons kind 2's PlainTooltip. GUESS: 更多, the one icon of that
     * class that names itself (kind 3's 更多 button); no file holds the text and nothing builds kind 2.
     */
    @JvmField
    val tooltipContent: @Composable () -> Unit = { Text(localizedString("更多")) }
}
