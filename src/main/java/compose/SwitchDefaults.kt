package compose

/**
 * Adapter for androidx.compose.material3.SwitchDefaults, whose IconSize getter is mangled for its
 * Dp value (getIconSize-D9Ej5fM); the code reads it as the field y0.f4_2.b. Java reaches it here as
 * the raw Dp Float.
 */
object SwitchDefaults {
    /** SwitchDefaults.IconSize as a raw Dp value. */
    @JvmStatic
    fun getIconSize(): Float = androidx.compose.material3.SwitchDefaults.IconSize.value
}
