@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import androidx.compose.runtime.Composer
import template.TemplateProjectInfo

/**
 * ScreenComposablesKt.CommunityItemCard (app.editor.ScreenContentLambda kind 3 restarts it): a
 * card of a project (its info, a list, an enabled flag, the current user, a second flag, an action
 * and a callback). What it draws is in no file and no caller in the program makes that kind.
 */
@Suppress("UNUSED_PARAMETER")
fun CommunityItemCard(
    info: TemplateProjectInfo, items: List<*>, enabled: Boolean, currentUser: String, show: Boolean, onAction: Function0<*>,
    onSelect: Function1<*, *>, composer: Composer, changed: Int,
) {
    throw IllegalStateException("not written: ScreenComposablesKt.CommunityItemCard")
}
