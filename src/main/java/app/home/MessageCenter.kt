package app.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.painter.Painter
import app.action.StateHolder
import app.ui4.ContentInvoker
import app.update.UpdateStatus

/**
 * The home shell in the compiled form app/update/ResourceIconComposable.kt (kind 0) calls it:
 * the first commit's NavigationHost (app/ui4/NavigationKt.kt, source form) under R8's name, the
 * same seventeen values in the same order (route, route setter, the devices entry's count, the
 * advanced flag, update state, download progress, settings holder, signed-in flag, account, my
 * publications, advanced mode, external link, update check (CallbackLambda 27, DefaultProvider
 * 27's check), app icon, template editor, new template, the page).
 */
fun MessageCenter(
    currentRoute: String,
    onRouteSelected: Function1<*, *>,
    selectedIndex: Int,
    drawerOpen: Boolean,
    updateState: UpdateStatus,
    layoutFlags: Int,
    tokenProvider: StateHolder,
    isAdvanced: Boolean,
    onOpenAccountScreen: Function0<*>,
    onOpenTemplateMyProjects: Function0<*>,
    onEnterAdvancedMode: Function0<*>,
    onOpenExternalLink: Function1<*, *>,
    onCheckUpdate: Function0<*>,
    appIconPainter: Painter,
    onOpenTemplateEditor: Function1<*, *>,
    onRequestCreateTemplate: Function0<*>,
    content: Any,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    // The first commit's compiled call of NavigationHost (ContentInvoker: the seventeen values,
    // changed words 1 and 0).
    ContentInvoker(
        currentRoute, onRouteSelected, selectedIndex, drawerOpen, updateState, layoutFlags, tokenProvider, isAdvanced,
        onOpenAccountScreen, onOpenTemplateMyProjects, onEnterAdvancedMode, onOpenExternalLink, onCheckUpdate, appIconPainter,
        onOpenTemplateEditor, onRequestCreateTemplate, content as Function2<*, *, *>, 0,
    ).invoke(composer, 1)
}

/**
 * The home's composition locals. LocalHost: the compiled shell passes `LocalHost.current != null`
 * as NavigationHost's isAdvanced (the settings page's signed-in flag, by HomePage's places). No
 * file provides it or shows its value's type; the written HomePage does not read that flag (the
 * settings page takes it from HomeScreenContent), so it stays unprovided (null). GUESS.
 */
object HomeLocals {
    @JvmField
    val LocalHost = staticCompositionLocalOf<Any?> { null }
}

/**
 * R8's merged one-argument state setters as the home shell builds them: kind 11 writes its
 * argument into the state (the selected route, NavigationHost's onRouteSelected).
 */
class StateSetterLambda(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            11 -> state.value = value
            else -> throw IllegalStateException("app.home.StateSetterLambda kind $kind is not written")
        }
        return Unit
    }
}
