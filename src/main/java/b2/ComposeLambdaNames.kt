package b2

/** Path (b2.k_2; its static c = addRoundRect, in app/ui/ComposeLambdaMembers.kt). */
typealias k_2 = androidx.compose.ui.graphics.Path
