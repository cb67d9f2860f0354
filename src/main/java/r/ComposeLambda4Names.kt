// ContextMenuColors, ContextMenuItem and ContextMenuScope's clear / Content are internal to foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuItem
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** foundation's ContextMenuColors (r.c_2: app/ui/ComposeLambda4.kt kind 9's colours). */
internal typealias c_2 = ContextMenuColors

/**
 * foundation 1.11.1's ContextMenuScope as kind 9 of app/ui/ComposeLambda4.kt uses it
 * (`ContextMenuUiKt.ContextMenuColumnBuilder$lambda$0`, javap): `a` = its private composables list,
 * whose clear() is the scope's Kotlin-internal clear(); a(colors, ...) = its internal Content.
 */
internal typealias d_2 = ContextMenuScope

/**
 * The scope ContextMenuColumnBuilder remembers, `ContextMenuScope(itemUi)`: R8 dropped the constant
 * itemUi (ComposableSingletons$ContextMenuUiKt's lambda -1571120048, javap of foundation 1.11.1),
 * whose body is ContextMenuItem(label, enabled, colors, modifier, leadingIcon, onClick).
 */
internal fun d_2(): d_2 = ContextMenuScope { modifier, label, enabled, colors, leadingIcon, onClick ->
    ContextMenuItem(label, enabled, colors, modifier, leadingIcon, onClick)
}

/** The scope's composables list (`a`), cleared through the scope's own clear(). */
internal val d_2.a: d_2 get() = this

/** ContextMenuScope.Content(colors) with the caller's composer. */
@Suppress("UNUSED_PARAMETER")
internal fun d_2.a(colors: c_2, composer: Composer, changed: Int) {
    val scope = this
    val body: @Composable () -> Unit = { scope.Content(colors) }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}
