package k3

/** FontFamily.Resolver (k3.l_2: app/ui/ComposeLambda4.kt kind 8). */
typealias l_2 = androidx.compose.ui.text.font.FontFamily.Resolver

/**
 * compose-ui-text's internal TypefaceResult.Immutable (k3.g0_2, c = its typeface): no caller can
 * make one (kind 8 of app/ui/ComposeLambda4.kt is not written).
 */
class g0_2 private constructor() {
    val c: Any get() = throw IllegalStateException("ComposeLambda4 kind 8 is not written: compose-ui-text's internal TypefaceResult.Immutable")
}
