package modifier

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** compose-ui's Modifier under the names app.ui9.ComposeContentLambda gives it. */
class UiModifier(@JvmField val real: Modifier)

object EmptyModifier {
    @JvmField val INSTANCE: UiModifier = UiModifier(Modifier)
}

object ModifierMaterializer {
    /** Composer.materialize (ComposedModifierKt.materializeModifier): the modifier with its composed parts resolved. */
    @JvmStatic
    fun materialize(composer: runtime.UiComposer, modifier: UiModifier): UiModifier =
        UiModifier(composer.real.materialize(modifier.real)).also { composer.sync() }
}

/** Alignment.Companion. */
object Alignments {
    @JvmField val center: Alignment = Alignment.Center
}
