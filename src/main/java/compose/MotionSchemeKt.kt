// MotionSchemeKeyTokens and its value() are internal to material3.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Adapter for material3's internal MotionSchemeKt.value(MotionSchemeKeyTokens) (the current
 * MaterialTheme.motionScheme's spec for a token), called from Java with the token's name (the
 * program's d1.r0_2 names the same tokens).
 */
object MotionSchemeKt {
    @JvmStatic
    fun <T> value(token: String, composer: Composer, changed: Int): FiniteAnimationSpec<T> {
        val key = MotionSchemeKeyTokens.valueOf(token)
        val body: @Composable () -> FiniteAnimationSpec<T> = { key.value<T>() }
        @Suppress("UNCHECKED_CAST")
        return ((body as Any) as (Composer, Int) -> FiniteAnimationSpec<T>).invoke(composer, changed)
    }
}
