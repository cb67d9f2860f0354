// materialize is internal to compose ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import runtime.ComposerImpl

/** Modifier (the companion, no elements) as ActivationListContent names it (ui.EmptyModifier.INSTANCE). */
object EmptyModifier : Modifier by Modifier

/** A two-dimensional alignment (ui.BoxAlignment), for layout.Boxes. */
class BoxAlignment(@JvmField val alignment: Alignment)

/** Alignment's members (ui.Alignments). */
object Alignments {
    @JvmField val centerHorizontally = HorizontalAlignment(Alignment.CenterHorizontally)
    @JvmField val start = HorizontalAlignment(Alignment.Start)
    @JvmField val topStart = BoxAlignment(Alignment.TopStart)
}

/** Composer.materialize(modifier) (ui.ModifierMaterializer). */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: ComposerImpl, modifier: Modifier): Modifier = composer.composer.materialize(modifier)
}
