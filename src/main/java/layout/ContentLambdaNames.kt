package layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The names app.editor.ContentLambda gives compose-foundation's layout (Arrangement, the column's
 * measure policy, size modifiers), as classes Java can name: each holds the library value ([real]).
 */
open class VerticalArrangement(@JvmField val real: androidx.compose.foundation.layout.Arrangement.Vertical)

class SpacedArrangement(real: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical) : VerticalArrangement(real)

object Arrangement {
    @JvmField val TOP: VerticalArrangement = VerticalArrangement(androidx.compose.foundation.layout.Arrangement.Top)

    /** Arrangement.spacedBy(space dp). */
    @JvmStatic
    fun spacedBy(space: Float): SpacedArrangement = SpacedArrangement(androidx.compose.foundation.layout.Arrangement.spacedBy(space.dp))
}

class ColumnMeasurePolicy(@JvmField val real: MeasurePolicy)

object ColumnLayout {
    @JvmStatic
    fun columnMeasurePolicy(
        arrangement: VerticalArrangement,
        alignment: ui.HorizontalAlignment,
        composer: runtime.Composer,
        changed: Int,
    ): ColumnMeasurePolicy =
        ColumnMeasurePolicy(compose.ColumnKt.columnMeasurePolicy(arrangement.real, alignment.real, composer.real, changed))
            .also { composer.sync() }
}

object SizeModifiers {
    /** Modifier.fillMaxSize() (app.editor.ProjectScreen's layers). */
    @JvmField val FILL_MAX_SIZE: FillModifier = FillModifier(androidx.compose.ui.Modifier.fillMaxSize())

    /** Modifier.size(size dp). */
    @JvmStatic
    fun size(modifier: ui.Modifier, size: Float): ui.Modifier = ui.Modifier(modifier.real.size(size.dp))

    @JvmStatic
    fun fillMaxWidth(modifier: ui.Modifier, fraction: Float): ui.Modifier = ui.Modifier(modifier.real.fillMaxWidth(fraction))

    /** Modifier.widthIn(min dp, max dp). */
    @JvmStatic
    fun widthIn(modifier: ui.Modifier, min: Float, max: Float): ui.Modifier = ui.Modifier(modifier.real.widthIn(Dp(min), Dp(max)))

    /** Modifier.padding(all dp), on app.ui9.ComposeContentLambda's modifiers. */
    @JvmStatic
    fun padding(m: modifier.UiModifier, all: Float): modifier.UiModifier = modifier.UiModifier(m.real.padding(all.dp))
}
