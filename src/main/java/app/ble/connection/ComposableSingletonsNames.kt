package app.ble.connection

/** TooltipScope (rd: the receiver app.ui.ComposableSingletons kind 2 draws its tooltip in). */
typealias rd = androidx.compose.material3.TooltipScope

/** TooltipScope.PlainTooltip (pd.a: the compiled-form call, adapter compose.TooltipKt). */
object pd {
    fun a(
        scope: rd,
        modifier: androidx.compose.ui.Modifier?,
        maxWidth: Float,
        shape: androidx.compose.ui.graphics.Shape?,
        contentColor: Long,
        containerColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        content: Any,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        default: Int,
    ) = compose.TooltipKt.PlainTooltip(
        scope, modifier, maxWidth, shape, contentColor, containerColor, tonalElevation, shadowElevation, content, composer, changed, default,
    )
}
