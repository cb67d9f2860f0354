package n

/** FiniteAnimationSpec (app/ble/connection/ContentLambda3.kt kind 3's spec). */
typealias v0_2 = androidx.compose.animation.core.FiniteAnimationSpec<Float>
