package app.ui

import app.ble.coroutine.AdvancedSetupState
import app.ble.coroutine.SetupViewModel

/* Page content for AnimatedContent, chosen by the target index. */
internal class AnimatedContentLambda(val model: AdvancedSetupState, val onStart: () -> Unit, val onEnd: SetupViewModel, val onChange: (Any?) -> Unit) : (androidx.compose.animation.AnimatedContentScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {
    @Override
    override fun invoke(animatedVisibilityScope: androidx.compose.animation.AnimatedContentScope, mode: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Each index wraps its page in its own composer group, opened by startReplaceGroup and closed by
        // endReplaceGroup. Any other index emits an empty group with a separate key.
        when (mode) {
            0 -> {
                composer.startReplaceGroup(-252435148)
                ActionIcons.ListPage(model, onStart, composer, 0)
                composer.endReplaceGroup()
            }
            1 -> {
                composer.startReplaceGroup(-252432259)
                ActionIcons.EditPage(model, onEnd, composer, 0)
                composer.endReplaceGroup()
            }
            2 -> {
                composer.startReplaceGroup(-252427106)
                ActionIcons.AddPage(model, onChange, composer, 0)
                composer.endReplaceGroup()
            }
            else -> {
                composer.startReplaceGroup(764842860)
                composer.endReplaceGroup()
            }
        }
    }
}
