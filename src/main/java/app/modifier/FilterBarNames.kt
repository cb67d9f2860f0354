package app.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/** Alignment.Start (a column's horizontal alignment). */
object Alignments {
    @JvmField
    val start: Alignment.Horizontal = Alignment.Start
}

/** Modifier.Companion (the empty modifier). */
object BaseModifier {
    @JvmField
    val empty: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

/** Composer.materialize(modifier) (names.md: u1.a_2.c). */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        u1.a_2.c(composer, modifier)
}
