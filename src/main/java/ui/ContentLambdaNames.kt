package ui

import androidx.compose.ui.materialize

/**
 * The names app.editor.ContentLambda gives compose-ui's Modifier and Alignment, as classes Java can
 * name: each holds the library value ([real]).
 */
open class Modifier(@JvmField val real: androidx.compose.ui.Modifier)

/** The empty Modifier (Modifier.Companion). */
object ModifierCompanion : Modifier(androidx.compose.ui.Modifier)

object ModifierFactory {
    /** Composer.materialize: the modifier with its composed parts resolved. */
    @JvmStatic
    fun materialize(composer: runtime.Composer, modifier: Modifier): Modifier =
        Modifier(composer.real.materialize(modifier.real)).also { composer.sync() }
}

class HorizontalAlignment(@JvmField val real: androidx.compose.ui.Alignment.Horizontal) {
    /** The alignment as layout.Columns takes it. */
    val alignment: androidx.compose.ui.Alignment.Horizontal get() = real
}

object Alignment {
    @JvmField val START: HorizontalAlignment = HorizontalAlignment(androidx.compose.ui.Alignment.Start)
    @JvmField val TOP_START: BoxAlignment = BoxAlignment(androidx.compose.ui.Alignment.TopStart)
    @JvmField val CENTER: BoxAlignment = BoxAlignment(androidx.compose.ui.Alignment.Center)
    @JvmField val BOTTOM_CENTER: BoxAlignment = BoxAlignment(androidx.compose.ui.Alignment.BottomCenter)
    @JvmField val BOTTOM_END: BoxAlignment = BoxAlignment(androidx.compose.ui.Alignment.BottomEnd)
}
