/*
 * Holds a fixed horizontal placement whose minimized and expanded alignments are both
 * `Alignment.Start`. Equality, the hash and the text form are built only from those two
 * alignments.
 */
package app.ble.connection

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment

/**
 * Attached placement that never minimizes; the minimized and expanded
 * alignments are the same value.
 */
class AttachedAlignment {

    val minimizedAlignment: BiasAlignment.Horizontal = Alignment.Start as BiasAlignment.Horizontal
    val expandedAlignment: BiasAlignment.Horizontal = minimizedAlignment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachedAlignment) return false
        return minimizedAlignment == other.minimizedAlignment &&
            expandedAlignment == other.expandedAlignment
    }

    override fun hashCode(): Int {
        // The seed is the hash of `false`, which matches the `alwaysMinimize=false` text in
        // `toString`. Each bias is folded in with a factor of 31, but the last one is added
        // without a final multiply.
        var result = false.hashCode() * 31
        result = (result + minimizedAlignment.bias.hashCode()) * 31
        result = expandedAlignment.bias.hashCode() + result
        return result
    }

    override fun toString(): String {
        return "Attached(alwaysMinimize=false, minimizedAlignment=$minimizedAlignment, " +
            "expandedAlignment=$expandedAlignment)"
    }
}
