package m

/** compose-animation's AnimatedContentScope (m.p_2: an AnimatedContent body's receiver). */
typealias p_2 = androidx.compose.animation.AnimatedContentScope

/** compose-animation's AnimatedVisibilityScope (m.g0_2: an AnimatedVisibility body's receiver). */
typealias g0_2 = androidx.compose.animation.AnimatedVisibilityScope
