package d3

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.traversalIndex

// Semantics names app.ble.connection.IndexedLambda's library kinds (no program caller) call.

/**
 * SemanticsPropertiesKt (d3.y_2): g = role (Role's ordinal: 0 Button, 1 Checkbox, 2 Switch, 3
 * RadioButton, ...), k = traversalIndex (GUESS), j = a setter without a value that the calls do not
 * identify.
 */
object y_2 {
    private val roles = listOf(
        Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab,
        Role.Image, Role.DropdownList, Role.ValuePicker, Role.Carousel,
    )

    fun g(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = roles[role]
    }

    fun k(receiver: SemanticsPropertyReceiver, index: Float) {
        receiver.traversalIndex = index
    }

    fun j(@Suppress("UNUSED_PARAMETER") receiver: SemanticsPropertyReceiver): Unit =
        throw IllegalStateException("d3.y_2.j is not written: a semantics setter without a value, not identified")
}

/** SemanticsProperties (d3.w_2): m (a Boolean key) and y (a Unit key) are not identified. */
object w_2 {
    val m: SemanticsPropertyKey<Boolean>
        get() = throw IllegalStateException("d3.w_2.m is not written: a Boolean semantics key, not identified")
    val y: SemanticsPropertyKey<Unit>
        get() = throw IllegalStateException("d3.w_2.y is not written: a Unit semantics key, not identified")
}
