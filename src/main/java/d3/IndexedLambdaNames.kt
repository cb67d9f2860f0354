package d3

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.traversalIndex

// Semantics names app.ble.connection.IndexedLambda's library kinds (no program caller) call.

/**
 * SemanticsPropertiesKt (d3.y_2): g = role (Role's ordinal: 0 Button, 1 Checkbox, 2 Switch, 3
 * RadioButton, ...), k = traversalIndex (GUESS), j = isTraversalGroup = true (R8 dropped the
 * constant argument: IndexedLambda kind 6 is material3 1.5's FloatingActionButtonMenuItemColumn
 * block `isTraversalGroup = true; traversalIndex = -0.9f`, javap).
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

    fun j(receiver: SemanticsPropertyReceiver) {
        receiver.isTraversalGroup = true
    }
}

/**
 * SemanticsProperties (d3.w_2): m = IsContainer (material3's date entry containers set
 * `isContainer = true`), y = IsDialog (the `dialog()` block). The letters follow the key order
 * (b StateDescription, e SelectableGroup, j Disabled, C Text, M Error as the first commit's other files use them).
 */
object w_2 {
    @Suppress("DEPRECATION")
    val m: SemanticsPropertyKey<Boolean> get() = SemanticsProperties.IsContainer
    val y: SemanticsPropertyKey<Unit> get() = SemanticsProperties.IsDialog
}
