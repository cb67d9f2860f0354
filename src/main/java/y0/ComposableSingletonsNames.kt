package y0

/** SwitchDefaults (y0.f4_2): the field b = IconSize as a raw Dp value (adapter compose.SwitchDefaults). */
object f4_2 {
    @JvmField
    val b: Float = compose.SwitchDefaults.getIconSize()
}
