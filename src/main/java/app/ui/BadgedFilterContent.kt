/*
 * Adapts two composable bodies to a three-argument function, where the second argument is the
 * Composer and the third holds the change flags. The primary constructor is private and each
 * secondary constructor fixes the variant, so it is always 0 or 1. Variant 0 wraps a PanelContent
 * body in a Surface tinted from the current theme. Variant 1 remembers a ScreenshotCaptureAction
 * and hands it to a FloatingActionButton as its click handler. The first argument is never read.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ble.connection.ContentColorLocals
import app.ble.connection.ThemeValues
import app.ble.ui.actionIcon
import app.ble.ui.ScreenshotCaptureAction
import app.events.CommandSessionBase
import app.fetch.ImageHistoryViewModel
import app.panel.PanelContent
import app.panel.PanelState
import compose.ComposableLambdaKt.rememberComposableLambda
import compose.SurfaceKt.Surface

// Composable bodies for the animated panel (variant 0) and the badged action button (variant 1).
class BadgedFilterContent private constructor(
    private val variant: Int,
    private val enabled: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds variant 1. The uploader and the editor are passed to ScreenshotCaptureAction.
     */
    constructor(
        second: MutableState<*>,
        first: State<*>,
        third: CommandSessionBase?,
        fourth: ImageHistoryViewModel,
        enabled: Boolean
    ) : this(1, enabled, first, second, third, fourth)

    /**
     * Builds variant 0. The parameters arrive as enabled, first, second, fourth, third but land in
     * the fields of the same name, and invoke passes them to PanelContent in that same parameter
     * order.
     */
    constructor(
        enabled: Boolean,
        first: () -> Unit,
        second: () -> Unit,
        fourth: PanelState,
        third: () -> Unit
    ) : this(0, enabled, first, second, third, fourth)

    /**
     * All fields and arguments are cast without checks, so a wrong type at a call site fails here
     * with ClassCastException; both variants return Unit.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // Variant 0 ignores the flags and always emits the Surface. Its colour comes from
                // consuming ContentColorLocals.local, so it follows whichever ThemeValues the
                // nearest provider supplies.
                Surface(
                    null,
                    null,
                    (composer.consume(ContentColorLocals.local) as ThemeValues).colors.surfaceColor,
                    0L,
                    0.0f,
                    8f,
                    null,
                    rememberComposableLambda(
                        -555550756,
                        PanelContent(
                            enabled,
                            first as () -> Unit,
                            second as () -> Unit,
                            fourth as PanelState,
                            third as () -> Unit
                        ),
                        composer
                    ),
                    composer,
                    12779520,
                    91
                )
            }
            else -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                // The first argument to shouldExecute is false only when flags masked with 0x11
                // equal exactly 16. Flags 16 give 16, so the body may be skipped; flags 17 give
                // 17, so the body runs.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 0x1)) {
                    // changed compares enabled, first and second with their previous values, while
                    // changedInstance checks third and fourth by instance; a change in any one of
                    // the five forces a new action.
                    val keysChanged = composer.changed(enabled) or
                        composer.changed(first) or
                        composer.changed(second) or
                        composer.changedInstance(third) or
                        composer.changedInstance(fourth)
                    var action = composer.rememberedValue()
                    // The action is rebuilt when a key changed or when the slot still holds
                    // Composer.Empty on first composition. Otherwise the same instance is reused,
                    // so FloatingActionButton keeps a stable click handler.
                    if (keysChanged || action == Composer.Empty) {
                        action = ScreenshotCaptureAction(
                            second as MutableState<*>,
                            first as State<*>,
                            third as CommandSessionBase,
                            fourth as ImageHistoryViewModel,
                            enabled
                        )
                        composer.updateRememberedValue(action)
                    }
                    compose.FloatingActionButtonKt.FloatingActionButton(
                        action as () -> Unit,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        (actionIcon as Any) as Function2<androidx.compose.runtime.Composer, Int, Unit>,
                        composer,
                        12582912,
                        126
                    )
                } else {
                    // Skipping jumps past the whole group and leaves the button and the remembered
                    // action as they were.
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
