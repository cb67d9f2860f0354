package app.actions

import androidx.compose.runtime.MutableState

/**
 * R8's merged flag setters as the home shell (app/update/ResourceIconComposable.kt) builds them:
 * each sets the flag it holds, as the home's overlays open. Kind 16: the account page
 * (NavigationHost's onOpenAccountScreen), 17: 我的发布 (onOpenTemplateMyProjects), 18: the new
 * template dialog (onRequestCreateTemplate).
 */
class StateActionLambda(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            16, 17, 18 -> state.value = true
            else -> throw IllegalStateException("app.actions.StateActionLambda kind $kind is not written")
        }
        return Unit
    }
}
