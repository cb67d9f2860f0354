/*
 * Supplies the padded body of a firmware screen. invoke receives the inner padding and runs
 * Content, which lays out a two-tab bar over the full-size padded area. selectedIndex is read for
 * the current tab and written when another tab is picked, so the bar and the state stay in step.
 * Every other field is passed unchanged into a FirmwareScreenContent, which goes to TabBarList as
 * its last argument.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.firmware.FirmwareManager
import app.i18n.StringResources
import app.ui6.TabBarList
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

class SourceTabsContent(
    val selectedIndex: MutableState<Int>,
    val sourceMap: Map<String, Any?>,
    val navigator: FirmwareManager,
    val onBack: () -> Unit,
    val uiState: LazyListState,
    // Null when the screen has no local-files action (FirmwareScreen's onOpenLocal).
    val onSelect: (() -> Unit)?,
    val cloudState: State<Any?>,
    val localState: State<Any?>,
    val refreshState: State<Any?>,
    val loadingState: State<Any?>,
    val errorState: State<Any?>,
    val countState: MutableState<Any?>,
    // The downloads list (FirmwareScreen's localStates), read-only.
    val scrollState: State<Any?>,
    val sortState: MutableState<Any?>
) : Function3<PaddingValues, Composer, Int, Unit> {

    // Called as a composable lambda (rememberComposableLambda's compiled form).
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        // Wraps Content in a composable lambda so it can run with the composer the caller passed
        // in.
        val body: @Composable () -> Unit = { Content(innerPadding) }
        // The changed flags are ORed with 1 before the call, so the lowest bit is set whenever the
        // body runs.
        @Suppress("UNCHECKED_CAST")
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    @Composable
    private fun Content(innerPadding: PaddingValues) {
        val local = selectedIndex
        // Label order matters: position 0 is the first label and position 1 the second, matching
        // the numbers kept in selectedIndex.
        val tabs = listOf(StringResources.get("云端"), StringResources.get("本地"))
        // Fills the available space first, then insets by the padding, so the tabs stay clear of
        // the area the padding reserves.
        val mod = Modifier.fillMaxSize().padding(innerPadding)
        // Reading value during composition subscribes to selectedIndex, so a tab change recomposes
        // the bar.
        val tabIndex = local.value

        // The selection callback writes the tapped index back to selectedIndex; a null onSelect is
        // passed on as null.
        TabBarList(
            tabs,
            mod,
            tabIndex,
            { selectedIndex.value = it },
            FirmwareScreenContent(
                sourceMap,
                navigator,
                onBack as Function0<Any?>,
                uiState,
                onSelect as Function0<Any?>?,
                cloudState,
                localState,
                refreshState,
                loadingState,
                errorState,
                countState,
                scrollState,
                sortState
            )
        )
    }
}
