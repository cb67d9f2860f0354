package q8

import androidx.compose.runtime.CompositionLocal

/**
 * ComposeBlockHolder kind 15's insets local (q8.y_2.a): a CompositionLocal of WindowInsets, which no class of the
 * served material3 1.5.0-alpha13, foundation, foundation-layout or ui 1.10.0 declares (javap); not identified.
 */
object y_2 {
    val a: CompositionLocal<Any?> get() =
        throw IllegalStateException("ComposeBlockHolder kind 15 is not written: q8.y_2.a, a WindowInsets CompositionLocal no served library declares")
}
