// materialize is internal to compose ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Composer.materialize(modifier) as app.restore2.SceneContentFactory calls it (ui.ComposedModifiers). */
object ComposedModifiers {
    @JvmStatic
    fun materialize(composer: runtime.Composer, modifier: Modifier): Modifier =
        composer.real.materialize(modifier).also { composer.sync() }
}
