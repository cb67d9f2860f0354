package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ble.ui.actionIcon
import app.ble.ui.ScreenshotCaptureAction
import app.events.CommandSessionBase
import app.fetch.ImageHistoryViewModel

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
     * Builds variant 0. Note that the panel state goes into fourth and the third callback into
     * third.
     */
    constructor(
        enabled: Boolean,
        first: () -> Unit,
        second: () -> Unit,
        fourth: Any?,
        third: () -> Unit
    ) : this(0, enabled, first, second, third, fourth)

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                // Its panel (app.panel.PanelState / PanelContent) is in no file, and no caller in
                // the program constructs this variant.
                throw IllegalStateException("BadgedFilterContent variant 0 is not written")
            }
            else -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 0x1)) {
                    // changed compares by equality. changedInstance compares the controller and
                    // handle by identity, so a new instance rebuilds the action.
                    val keysChanged = composer.changed(enabled) or
                        composer.changed(first) or
                        composer.changed(second) or
                        composer.changedInstance(third) or
                        composer.changedInstance(fourth)
                    var action = composer.rememberedValue()
                    if (keysChanged || action == Composer.Empty) {
                        // The action is rebuilt when any of the five captured values changes, so
                        // it never keeps a stale state or controller.
                        action = ScreenshotCaptureAction(
                            second as MutableState<*>,
                            first as State<*>,
                            third as CommandSessionBase,
                            fourth as ImageHistoryViewModel,
                            enabled
                        )
                        composer.updateRememberedValue(action)
                    }
                    // The button shows the shared actionIcon and runs the remembered action on
                    // click.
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
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
