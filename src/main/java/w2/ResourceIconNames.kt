package w2

/** compose-ui's composition locals as R8 named them (w2.l1_2): h = LocalDensity. */
object l1_2 {
    @JvmField val h = androidx.compose.ui.platform.LocalDensity
}
