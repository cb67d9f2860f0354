package app.scroll

/**
 * LambdaDispatcher kind 28: animation-core's InfiniteTransition and its TransitionAnimationState (javap of
 * animation-core 1.10.0), the animation added by the Kotlin-internal `addAnimation` (public `addAnimation$animation_core`).
 */
typealias ListenerHost = androidx.compose.animation.core.InfiniteTransition

typealias ScrollListener = androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>

/** LambdaDispatcher's default kind: animation-core's Transition (its animateTo's DisposableEffect). */
typealias ScrollController = androidx.compose.animation.core.Transition<*>
