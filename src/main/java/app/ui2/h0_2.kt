package app.ui2

import androidx.compose.runtime.Composer

/** A composable's restart holder: [a] runs the composable again with the given changed flags (LambdaDispatcher kind 3). */
fun interface h0_2 {
    fun a(changed: Int, composer: Composer)
}
