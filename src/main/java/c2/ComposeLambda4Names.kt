package c2

import androidx.compose.ui.Alignment

/**
 * The vertical alignment a spaced arrangement aligns its items with (c2.d_2, R8's merged lambda
 * class; app/ui/ComposeLambda4.kt kind 15's column): kind 14, GUESS CenterVertically (the icon
 * and label of a navigation item centred in its column).
 */
fun d_2(kind: Int): Alignment.Vertical = when (kind) {
    14 -> Alignment.CenterVertically
    else -> throw IllegalStateException("c2.d_2 kind $kind is not written")
}
