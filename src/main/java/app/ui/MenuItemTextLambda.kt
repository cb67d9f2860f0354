package app.ui

import androidx.compose.runtime.Composer
import app.model.MenuModel

/**
 * Menu item texts over a model; kind picks the body. Kind 3: the head item of ComposeLambdaCase
 * kind 1's menu, the model's title.
 */
class MenuItemTextLambda(private val kind: Int, private val model: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        when (kind) {
            3 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    compose.TextKt.Text((model as MenuModel).title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> throw IllegalStateException("MenuItemTextLambda kind $kind is not written")
        }
        return Unit
    }
}
