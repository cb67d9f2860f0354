package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

// Names app.ble.ui.PreviewSlot reads from this package: Modifier.Companion, Alignment.Companion's
// values and ComposedModifierKt's materializeModifier.

/** Modifier.Companion. */
@JvmField val ModifierCompanion: Modifier = Modifier

/** Alignment.Companion's values. */
object Alignments {
    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val START: Alignment.Horizontal = Alignment.Start
}

/** materializeModifier(composer, modifier). */
object ModifierMaterializer {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
