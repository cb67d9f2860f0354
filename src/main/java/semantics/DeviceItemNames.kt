package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics

/**
 * Modifier.clearAndSetSemantics(properties) under the name app.ble.ui.DeviceItem gives it; the remembered
 * block is handed on itself, so the element stays equal across recompositions.
 */
@Suppress("UNCHECKED_CAST")
class ClickableAction(properties: Function1<*, *>) :
    ui.Modifier(Modifier.clearAndSetSemantics(properties as SemanticsPropertyReceiver.() -> Unit))
