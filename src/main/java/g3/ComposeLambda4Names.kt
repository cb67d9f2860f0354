package g3

/** SpanStyle (g3.g0_2: app/ui/ComposeLambda4.kt kind 8's span). */
typealias g0_2 = androidx.compose.ui.text.SpanStyle
