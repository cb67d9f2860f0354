package n

/** Animatable (n.c_2: app/ui/ComposeLambda4.kt kind 12's drag offset). */
typealias c_2 = androidx.compose.animation.core.Animatable<*, *>
