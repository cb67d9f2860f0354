// createHandleImage is Kotlin-internal in compose-foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.runtime

import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.drawscope.withTransform

/**
 * Kind 1 (the only one app.compose.ShadowDefaults.Spacer makes): the drawWithCache block of foundation
 * 1.11.1's private `AndroidCursorHandle_androidKt.drawCursorHandle` (javap: `drawCursorHandle_4WTKRHQ$lambda$0`
 * and its draw block `$lambda$0$0`): the handle image of half the width as radius (the internal
 * `createHandleImage`), tinted with the handle colour, drawn after the content, shifted right by the
 * radius and turned 45 degrees about the origin.
 */
class DelayedLambda(private val kind: Int, private val color: Long) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult = with(scope) {
        val radius = size.width / 2f
        val handleImage = createHandleImage(radius)
        val colorFilter = ColorFilter.tint(Color(color.toULong()))
        onDrawWithContent {
            drawContent()
            withTransform({
                translate(left = radius)
                rotate(degrees = 45f, pivot = Offset.Zero)
            }) {
                drawImage(image = handleImage, colorFilter = colorFilter)
            }
        }
    }
}
