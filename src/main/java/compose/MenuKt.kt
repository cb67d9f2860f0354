// material3's DropdownMenuContent is internal to the library (a public static of the jar).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin

/**
 * Adapter for material3's `MenuKt.DropdownMenuContent-Qj0Zi0g(modifier, expandedState,
 * transformOriginState, scrollState, shape, containerColor, tonalElevation, shadowElevation, border,
 * content)` (javap of 1.5.0-alpha13), a @Composable that compiled-form code cannot call. The callers'
 * form (app.ble.connection.v6_2.g, restarted by app.ui.ComposableBlock kind 18) passes the modifier,
 * the expanded state, the transform origin state and the content: R8 dropped the rest, which the
 * library's public DropdownMenu gives as its defaults (rememberScrollState(), MenuDefaults.shape,
 * MenuDefaults.containerColor, MenuDefaults.TonalElevation, MenuDefaults.ShadowElevation, no border).
 */
object MenuKt {
    @JvmStatic
    fun DropdownMenuContent(
        modifier: Modifier,
        expandedState: MutableTransitionState<Boolean>,
        transformOriginState: MutableState<TransformOrigin>,
        content: Any,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        val slot = asComposable<@Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit>(content)
        val body: @Composable () -> Unit = {
            androidx.compose.material3.DropdownMenuContent(
                modifier, expandedState, transformOriginState, rememberScrollState(),
                androidx.compose.material3.MenuDefaults.shape, androidx.compose.material3.MenuDefaults.containerColor,
                androidx.compose.material3.MenuDefaults.TonalElevation, androidx.compose.material3.MenuDefaults.ShadowElevation,
                null, slot,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * material3 1.5.0-alpha18's private `MenuKt.DropdownMenuIconTextPadding` (javap: a private static
     * field set in MenuKt's static initialiser, no getter): 12 dp when the Kotlin-internal
     * `shouldUsePrecisionPointerComponentSizing` state holds true, else 8 dp. Read here when asked.
     */
    @JvmStatic
    val DropdownMenuIconTextPadding: Float
        get() = if (androidx.compose.material3.shouldUsePrecisionPointerComponentSizing.value) 12f else 8f

    /**
     * material3 1.5.0-alpha18's `MenuKt.DropdownMenuItemHorizontalPadding` (javap: 12 dp in MenuKt's
     * static initialiser), a constant.
     */
    const val DropdownMenuItemHorizontalPadding: Float = 12f

    /**
     * material3 1.5.0-alpha18's private `MenuKt.WrappedLeadingIcon(content)` (javap: no access bridge), its
     * body written out: `Box(Modifier.defaultMinSize(minWidth = SegmentedMenuTokens.ItemLeadingIconSize)
     * .padding(end = DropdownMenuIconTextPadding), TopStart) { content() }` (the tokens getter is
     * Kotlin-internal). [content] is a compiled BoxScope content lambda.
     */
    @JvmStatic
    fun WrappedLeadingIcon(content: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val slot = asComposable<@Composable androidx.compose.foundation.layout.BoxScope.() -> Unit>(content)
        val body: @Composable () -> Unit = {
            androidx.compose.foundation.layout.Box(
                Modifier.defaultMinSize(minWidth = androidx.compose.material3.tokens.SegmentedMenuTokens.ItemLeadingIconSize)
                    .padding(end = androidx.compose.ui.unit.Dp(DropdownMenuIconTextPadding)),
                contentAlignment = androidx.compose.ui.Alignment.TopStart,
                content = slot,
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * MenuItemColors' Kotlin-internal `leadingIconColor(enabled, selected = false)`, `textColor(...)` and
     * `trailingIconColor(...)` (javap of 1.5.0-alpha18: `leadingIconColor-WaAFU9c$material3` and the
     * others; the `$default` forms the callers use leave selected false), as raw colours for Java.
     */
    @JvmStatic
    fun leadingIconColor(colors: androidx.compose.material3.MenuItemColors, enabled: Boolean): Long =
        colors.leadingIconColor(enabled).value.toLong()

    @JvmStatic
    fun textColor(colors: androidx.compose.material3.MenuItemColors, enabled: Boolean): Long =
        colors.textColor(enabled).value.toLong()
}
