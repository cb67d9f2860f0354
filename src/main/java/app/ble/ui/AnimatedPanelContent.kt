/*
 * Supplies the body of an animated-visibility block by drawing a badged box: the badge slot comes
 * from ButtonContent variant 0, so a badge appears only while visible is true. The body slot is a
 * BadgedFilterContent built from content, icon, both state holders and expanded. All values are
 * fixed at construction and read again on each invocation.
 */
package app.ble.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.BadgedFilterContent
import app.fetch.ImageHistoryViewModel
import app.events.CommandSessionBase

class AnimatedPanelContent(
    @JvmField val offset: Float,
    @JvmField val visible: Boolean,
    @JvmField val expanded: Boolean,
    icon: State<*>,
    @JvmField val content: MutableState<*>,
    // The uploader and the editor (ScreenshotCaptureAction's target and owner, in this order).
    @JvmField val panelState: CommandSessionBase?,
    @JvmField val contentState: ImageHistoryViewModel,
) :
    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    @JvmField
    val icon: State<*> = icon

    override fun invoke(scope: AnimatedVisibilityScope, c: Composer, changed: Int) {
        // Every side gets 16 dp and the bottom adds offset on top, so offset 8 gives a 24 dp
        // bottom inset.
        val inset = 16f
        // The badge lambda goes before the modifier and the body lambda after it; each is
        // remembered under its own fixed key and cast to a BoxScope receiver.
        @Suppress("UNCHECKED_CAST")
        compose.BadgeKt.BadgedBox(
            compose.ComposableLambdaKt.rememberComposableLambda(
                256_923_256,
                true,
                ButtonContent(0, visible),
                c,
                54
            ) .let { compose.asComposable<Function3<BoxScope, Composer, Int, Unit>>(it) },
            Modifier.padding(inset.dp, inset.dp, inset.dp, (offset + inset).dp),
            compose.ComposableLambdaKt.rememberComposableLambda(
                -1_061_208_906, true, BadgedFilterContent(
                    content,
                    icon,
                    panelState,
                    contentState,
                    expanded
                ), c, 54
            ) .let { compose.asComposable<Function3<BoxScope, Composer, Int, Unit>>(it) },
            c, 390, 0
        )
    }
}
