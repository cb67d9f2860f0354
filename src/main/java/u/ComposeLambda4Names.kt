package u

/** MutableInteractionSource (u.l_2: app/ui/ComposeLambda4.kt kind 4's key and press target). */
typealias l_2 = androidx.compose.foundation.interaction.MutableInteractionSource
