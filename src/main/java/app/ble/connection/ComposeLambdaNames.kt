package app.ble.connection

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SegmentedButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// Names app/ui/ComposeLambda.kt imports from this package (names.md: bd = Text, e5_2 = Icon;
// g6 / e6_2, the MaterialTheme read, are y0's: ThemeNames.kt).

/** material3 Text and Icon: y0's adapters (bd.b, e5_2.b) under this package's names. */
typealias bd = y0.bd

typealias e5_2 = y0.e5_2

/** SingleChoiceSegmentedButtonRowScope (na). */
typealias na = androidx.compose.material3.SingleChoiceSegmentedButtonRowScope

/** FloatingActionButtonMenuScope (w4_2). */
typealias w4_2 = androidx.compose.material3.FloatingActionButtonMenuScope

/** SegmentedButtonDefaults.itemShape (v9.c; adapter compose.SegmentedButtonDefaults). */
object v9 {
    fun c(index: Int, count: Int, composer: Composer): Shape = compose.SegmentedButtonDefaults.itemShape(index, count, composer)
}

/** SingleChoiceSegmentedButtonRowScope.SegmentedButton (z9.a; adapter compose.SegmentedButtonKt). */
object z9 {
    fun a(
        scope: na,
        selected: Boolean,
        onClick: () -> Unit,
        shape: Shape,
        modifier: Modifier?,
        enabled: Boolean,
        colors: SegmentedButtonColors?,
        border: BorderStroke?,
        interactionSource: MutableInteractionSource?,
        icon: Any?,
        label: Any,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) = compose.SegmentedButtonKt.SegmentedButton(
        scope, selected, onClick, shape, modifier, enabled, colors, border, interactionSource, icon, label, composer, changed, changed1, default,
    )
}

/** FloatingActionButtonMenuScope.FloatingActionButtonMenuItem (y4_2.b; adapter compose.FloatingActionButtonMenuKt). */
object y4_2 {
    fun b(scope: w4_2, onClick: () -> Unit, text: Any, icon: Any, modifier: Modifier, containerColor: Long, contentColor: Long, composer: Composer, changed: Int) =
        compose.FloatingActionButtonMenuKt.FloatingActionButtonMenuItem(scope, onClick, text, icon, modifier, containerColor, contentColor, composer, changed)
}
