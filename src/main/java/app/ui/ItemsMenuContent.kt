/*
 * Fills a dropdown menu with one item per option held in a shared state list. For each option it
 * builds the item's text lambda, keeps a click handler remembered in the composer, and emits a
 * DropdownMenuItem. menuType 0 reads the list as BatchActivationProviderOption values and any
 * other value reads it as ProvOption. The two kinds also differ in the text lambda's key and in
 * the kind number given to ContentLambda2 and MenuItemClick.
 */
package app.ui

import app.activation.ProvOption
import androidx.compose.foundation.layout.ColumnScope as v_2
import androidx.compose.runtime.Composer as n0_2

/** The menus' states are read and written untyped (their values are a list, ids and a flag). */
private typealias j1_2 = androidx.compose.runtime.MutableState<Any?>

/**
 * Reading menuItems.value during composition makes this content recompose when that list is
 * replaced; the other three states are not read here, only compared with changed or passed to each
 * handler.
 */
class ItemsMenuContent(
    private val menuItems: j1_2,
    private val selectedValue: j1_2,
    private val onSelect: j1_2,
    private val dismissMenu: j1_2,
    private val menuType: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        receiver as v_2
        val composer = composerArg as n0_2
        val changed = changedArg as Int
        when (menuType) {
            0 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    for (option in menuItems.value as List<BatchActivationProviderOption>) {
                        // The text content is remembered under a fixed key, 1766386637 here and
                        // 923302836 in the other branch, and is built by ContentLambda2 with kind
                        // 2, or kind 9 in the other branch.
                        val text = compose.ComposableLambdaKt.rememberComposableLambda(1766386637, true, ContentLambda2(2, option), composer, 54)
                        // A new handler is built when changed or changedInstance returns true for selectedValue,
                        // option or onSelect, or on the first pass. dismissMenu is not checked, so
                        // a change to it alone keeps the stored handler.
                        val invalid = composer.changed(selectedValue) or composer.changedInstance(option) or composer.changed(onSelect)
                        // Each loop pass reads the next remembered slot, so handlers are matched
                        // to options by their position in the list; when options are reordered,
                        // changedInstance sees a different option in that slot and a new handler
                        // is built.
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick == n0_2.Empty) {
                            onClick = MenuItemClick(option, selectedValue, onSelect, dismissMenu, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        compose.AndroidMenu_androidKt.DropdownMenuItem(text, onClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Same steps as type 0, but here the options are read as ProvOption and the
                    // handler gets kind 2 instead of 0.
                    for (option in menuItems.value as List<ProvOption>) {
                        val text = compose.ComposableLambdaKt.rememberComposableLambda(923302836, true, ContentLambda2(9, option), composer, 54)
                        val invalid = composer.changed(selectedValue) or composer.changedInstance(option) or composer.changed(onSelect)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick == n0_2.Empty) {
                            onClick = MenuItemClick(option, selectedValue, onSelect, dismissMenu, 2)
                            composer.updateRememberedValue(onClick)
                        }
                        compose.AndroidMenu_androidKt.DropdownMenuItem(text, onClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
