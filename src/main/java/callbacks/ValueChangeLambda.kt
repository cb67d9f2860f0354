package callbacks

import androidx.compose.material3.ToggleFloatingActionButtonDefaults
import androidx.compose.ui.unit.dp

/**
 * A value callback R8 merged under this name, by [kind]. Kind 9 is the container size that
 * app.ui7.ToggleContent remembers per size for MoreActionsMenu's ToggleFloatingActionButton:
 * ToggleFloatingActionButtonDefaults.containerSize(value dp), the size at the checked progress
 * (value closed, the library's final size open).
 */
class ValueChangeLambda(@JvmField val value: Float, @JvmField val kind: Int) : app.functions.Function1 {
    override fun invoke(obj: Any?): Any? = when (kind) {
        9 -> ToggleFloatingActionButtonDefaults.containerSize(value.dp).invoke(obj as Float)
        else -> throw IllegalStateException("ValueChangeLambda kind $kind is not written")
    }
}
