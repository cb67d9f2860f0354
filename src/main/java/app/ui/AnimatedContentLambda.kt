package app.ui

import app.ble.coroutine.AdvancedSetupState
import app.ble.coroutine.SetupViewModel

/* Page content for AnimatedContent, chosen by the target index. */
class AnimatedContentLambda(val model: AdvancedSetupState, val onStart: () -> Unit, val onEnd: SetupViewModel, val onChange: (Any?) -> Unit) : (m.p_2, Int, e1.n0_2, Int) -> Unit {
    @Override
    override fun invoke(animatedVisibilityScope: m.p_2, mode: Int, composer: e1.n0_2, changed: Int) {
        // Each index wraps its page in its own composer group, opened by a0 and closed by
        // q(false). Any other index emits an empty group with a separate key.
        when (mode) {
            0 -> {
                composer.a0(-252435148)
                ActionIcons.ListPage(model, onStart, composer, 0)
                composer.q(false)
            }
            1 -> {
                composer.a0(-252432259)
                ActionIcons.EditPage(model, onEnd, composer, 0)
                composer.q(false)
            }
            2 -> {
                composer.a0(-252427106)
                ActionIcons.AddPage(model, onChange, composer, 0)
                composer.q(false)
            }
            else -> {
                composer.a0(764842860)
                composer.q(false)
            }
        }
    }
}
