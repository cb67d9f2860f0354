package compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Adapter for foundation-layout's WindowInsets.Companion.navigationBars
 * (androidx.compose.foundation.layout.WindowInsets_androidKt), a @Composable property getter that
 * compiled-form Kotlin cannot read. The callers' compiled form reads it as
 * WindowInsetsHolder.current(composer).navigationBars (w.b_2.e(composer).e).
 */
object WindowInsets_androidKt {
    @JvmStatic
    fun getNavigationBars(composer: Composer): WindowInsets {
        val body: @Composable () -> WindowInsets = { WindowInsets.navigationBars }
        return ((body as Any) as (Composer, Int) -> WindowInsets).invoke(composer, 0)
    }

    /**
     * WindowInsets.only(sides) (only-bOOhFvg), mangled for the inline-class sides, with the sides'
     * bits as the compiled form keeps them: Start 9, End 6, Top 16, Bottom 32.
     */
    @JvmStatic
    fun only(insets: WindowInsets, sides: Int): WindowInsets {
        var kept: WindowInsetsSides? = null
        for ((bits, side) in listOf(9 to WindowInsetsSides.Start, 6 to WindowInsetsSides.End,
                16 to WindowInsetsSides.Top, 32 to WindowInsetsSides.Bottom)) {
            if (sides and bits == bits) kept = kept?.plus(side) ?: side
        }
        return insets.only(kept ?: return WindowInsets(0, 0, 0, 0))
    }
}
