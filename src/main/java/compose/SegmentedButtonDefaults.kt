package compose

/**
 * Adapter for androidx.compose.material3.SegmentedButtonDefaults, whose IconSize getter is mangled
 * for its Dp value (getIconSize-D9Ej5fM); the code reads it as the field y0.v9.c. Java reaches it
 * here as the raw Dp Float.
 */
object SegmentedButtonDefaults {
    /** SegmentedButtonDefaults.IconSize as a raw Dp value. */
    @JvmStatic
    fun getIconSize(): Float = androidx.compose.material3.SegmentedButtonDefaults.IconSize.value

    /**
     * SegmentedButtonDefaults.itemShape(index, count) with the default base shape, a @Composable
     * that compiled-form Kotlin cannot call (the code's y0.v9.c(index, count, composer)).
     */
    @JvmStatic
    fun itemShape(index: Int, count: Int, composer: androidx.compose.runtime.Composer): androidx.compose.ui.graphics.Shape {
        val body: @androidx.compose.runtime.Composable () -> androidx.compose.ui.graphics.Shape = {
            androidx.compose.material3.SegmentedButtonDefaults.itemShape(index, count)
        }
        return ((body as Any) as (androidx.compose.runtime.Composer, Int) -> androidx.compose.ui.graphics.Shape).invoke(composer, 0)
    }
}
