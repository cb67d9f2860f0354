package okhttp3.internal.http2

import androidx.compose.runtime.MutableState

/**
 * Small click lambdas of the app that R8 merged into this package; [kind] picks the body. Kind 3
 * is the 批量操作 row's click (app.ui9.ActionBarLambda variant 0): in advanced mode ([enabled]) it
 * runs [action] (enter it), otherwise it opens the confirmation ([state] set true). GUESS: the
 * body, from settingsScreen's row of the same job; a kind no caller in the build constructs throws.
 */
class e_2(
    private val enabled: Boolean,
    private val action: Function0<*>,
    private val state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            3 -> if (enabled) action() else (state as MutableState<Boolean>).value = true
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
