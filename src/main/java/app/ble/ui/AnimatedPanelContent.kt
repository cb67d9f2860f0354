package app.ble.ui

import ui.widgets.AnimatedVisibilityScope
import app.ui.BadgedFilterContent
import composable.ComposableLambdaFactory
import app.fetch.ImageHistoryViewModel
import layout.Column
import material.ButtonIcon
import runtime.Composer
import runtime.MutableState
import runtime.ReadableState
import app.events.CommandSessionBase
import ui.ModifierCompanion

class AnimatedPanelContent(
    @JvmField val offset: Float,
    @JvmField val visible: Boolean,
    @JvmField val expanded: Boolean,
    icon: MutableState<*>,
    @JvmField val content: MutableState<*>,
    @JvmField val panelState: ImageHistoryViewModel,
    @JvmField val contentState: CommandSessionBase,
) :
    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    /**
     * Stored read-only and handed to the badged content lambda.
     */
    @JvmField
    val icon: ReadableState<*> = icon

    override fun invoke(scope: AnimatedVisibilityScope, c: Composer, changed: Int) {
        // The same inset is used on every side, with offset added at the bottom. For example, an
        // offset of 24 gives a bottom padding of 40.
        val inset = 16f
        ButtonIcon.badgedBox(
            ComposableLambdaFactory.create(
                256_923_256,
                ButtonContent(0, visible),
                c
            ),
            Column.paddingEach(ModifierCompanion.INSTANCE, inset, inset, inset, offset + inset),
            ComposableLambdaFactory.create(
                -1_061_208_906, BadgedFilterContent(
                    content,
                    icon,
                    panelState,
                    contentState,
                    expanded
                ), c
            ),
            c, 390, 0
        )
    }
}
