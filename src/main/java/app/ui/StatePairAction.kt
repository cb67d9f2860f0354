package app.ui

import androidx.compose.runtime.MutableState

/**
 * A click action over two states. The compiled app held it in a shared lambda class; [kind] is
 * that class's number, and the only one built is 5: the search bar's "退出搜索" button
 * (SettingsRowLambda case 0, in ScreenBodyContent's search scaffold). It leaves search mode
 * ([searchActive], the flag that picks the search scaffold) and clears the query ([query], the
 * text the search field and its clear button edit).
 */
class StatePairAction(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val searchActive: MutableState<Any?>,
    private val query: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        searchActive.value = false
        query.value = ""
    }
}
