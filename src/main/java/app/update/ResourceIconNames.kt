// ResourceItem.path is internal in compose-resources.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.update

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import app.firmware.SessionListViewModel
import org.jetbrains.compose.resources.ResourceItem

// Names app/update/ResourceIconComposable.kt's compiled form calls (names.md): Composer members
// R = shouldExecute (arguments swapped), U = skipToGroupEnd, O = rememberedValue, k0 =
// updateRememberedValue, a0 = startReplaceGroup, q(false) = endReplaceGroup, k = consume,
// g = changed, i = changedInstance.

internal fun Composer.R(skipFlag: Int, shouldRun: Boolean): Boolean = shouldExecute(shouldRun, skipFlag)

internal fun Composer.U() = skipToGroupEnd()

internal fun Composer.O(): Any? = rememberedValue()

internal fun Composer.k0(value: Any?) = updateRememberedValue(value)

internal fun Composer.a0(key: Int) = startReplaceGroup(key)

internal fun Composer.q(node: Boolean) = if (node) endNode() else endReplaceGroup()

internal fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

internal fun Composer.g(value: Any?): Boolean = changed(value)

internal fun Composer.i(value: Any?): Boolean = changedInstance(value)

/**
 * The update state the home shell shows (MessageCenter's fifth value, NavigationHost's
 * updateState): the update manager's status.
 */
typealias DisplayMode = UpdateStatus

/** The app's container (UpdateConfig.instance): its mainState is the settings' state holder. */
typealias UpdateConfig = AppContainer

internal val AppContainer.mainState: app.action.StateHolder get() = stateHolder

/** The resource item's file path (painterResource's `getResourceItemByEnvironment(...).path`). */
internal val ResourceItem.a: String get() = path

/**
 * The shell's onOpenTemplateEditor (NavigationHost's (String) -> Unit, which the compiled call
 * casts to a session's type): the template of [templateId] becomes an editing project and opens in
 * the editor, as a tap on a local template does.
 */
fun SessionListViewModel.openTemplateEditor(templateId: String) {
    AppContainer.instance.projectStore.createProjectFromTemplate(templateId)?.let { openSession(it) }
}
