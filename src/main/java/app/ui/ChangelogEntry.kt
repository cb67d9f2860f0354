package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Composable lambdas R8 merged into one class, picked by kind; [state] is what each captured.
 * Kind 6 (the activation dialog's provider field, app.activation.ContentLambda kind 1) and kind 2
 * (the batch activation's provider field, ActivationListContent) are a read-only dropdown field's
 * trailing icon: the arrow, pointing up while the menu is open, whose click opens it. GUESS: the
 * arrow's form (the field is read-only, so this button is what opens its menu).
 */
class ChangelogEntry(
    @JvmField val state: MutableState<Boolean>,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        when (kind) {
            2, 6 -> if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val body: @Composable () -> Unit = { DropdownArrow(state, enabled = true) }
                ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
            } else {
                composer.skipToGroupEnd()
            }
            else -> throw IllegalStateException("ChangelogEntry kind $kind is not written")
        }
        return Unit
    }
}

/** A dropdown field's arrow button over its menu's [expanded] state (ChangelogEntry, ComposeLambdaSlot kind 13). */
@Composable
internal fun DropdownArrow(expanded: MutableState<Boolean>, enabled: Boolean) {
    IconButton(onClick = { expanded.value = true }, enabled = enabled) {
        Icon(if (expanded.value) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown, contentDescription = null)
    }
}
