package app.ble.connection

/** material3 1.5's LocalMaterialTheme (see y0.g6), as app.ble.connection's callers name it. */
typealias g6 = y0.g6

/** material3's theme values (see y0.e6_2), as app.ble.connection's callers name them. */
typealias e6_2 = y0.e6_2

/** material3 FloatingActionButton (q4_2.b: the compiled-form call, adapter compose.FloatingActionButtonKt). */
object q4_2 {
    // The ExtendedFloatingActionButton paddings ComposableBlockLambda mode 4 reads, in dp: material3
    // 1.5.0-alpha18's FloatingActionButtonKt holds them as private static fields (javap: its static
    // initializer sets ExtendedFabStartIconPadding 16, ExtendedFabTextPadding 20, ExtendedFabMinimumWidth 80).
    @JvmField val a: Float = 16f
    @JvmField val c: Float = 20f
    @JvmField val d: Float = 80f

    fun b(
        onClick: () -> Any?,
        modifier: androidx.compose.ui.Modifier?,
        shape: androidx.compose.ui.graphics.Shape?,
        containerColor: Long,
        contentColor: Long,
        elevation: androidx.compose.material3.FloatingActionButtonElevation?,
        content: Any,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        default: Int,
    ) = compose.FloatingActionButtonKt.FloatingActionButton(
        onClick, modifier, shape, containerColor, contentColor, elevation, compose.asComposable<Function2<androidx.compose.runtime.Composer, Int, Unit>>(content), composer, changed, default,
    )
}
