package compose

/**
 * Adapter for the inline class androidx.compose.ui.unit.Velocity: its box (box-impl) is not
 * reachable from Java, so Java code that builds a boxed Velocity (`new s3.q_2(packed)`) comes here
 * with the packed Long.
 */
object Velocity {
    /** Velocity.box-impl: the boxed Velocity of a packed value (returned as Any so it stays boxed). */
    @JvmStatic
    fun box(packedValue: Long): Any =
        androidx.compose.ui.unit.Velocity(
            Float.fromBits((packedValue ushr 32).toInt()),
            Float.fromBits(packedValue.toInt()),
        )
}
