/*
 * Renders the content of one editor button as a label, a checkmark icon or a rotate icon with a
 * label, chosen by an integer index fixed at construction. Calling the instance emits that content
 * into whatever layout the caller provides, so multi-element cases rely on the caller arranging
 * children in a row. Indices 14 to 17 pass their text through StringResources.localize, while
 * every other label is emitted as a literal.
 */
package app.editor

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.RotateLeft
import androidx.compose.material.icons.filled.RotateRight
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.StringResources

/** Content of the editor's buttons and animated icons, picked by [switchIndex]. */
class ButtonContentLambda(
    private val switchIndex: Int
) {
    /**
     * The operator lets an instance stand in for a composable lambda, so ButtonContentLambda(2)()
     * emits the checkmark; it can only be called during composition.
     */
    @Composable
    operator fun invoke() {
        // switchIndex never changes for an instance, so showing different content needs a new
        // instance.
        when (switchIndex) {
            0 -> Text("\u5e94\u7528")
            1 -> Text("\u53d6\u6d88")
            // Indices 2, 3 and 13 emit identical checkmarks sized to the switch thumb icon.
            2 -> Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(SwitchDefaults.IconSize))
            3 -> Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(SwitchDefaults.IconSize))
            4 -> Text("\u5220\u9664")
            5 -> Text("\u53d6\u6d88")
            6 -> Text("\u4fdd\u5b58")
            7 -> Text("\u53d6\u6d88")
            8 -> Text("\u6dfb\u52a0\u5c3a\u5bf8")
            9 -> Text("\u9009\u62e9\u5b57\u4f53\u6587\u4ef6")
            10 -> Text("\u8fd8\u539f\u6a2a\u7eb5\u6bd4")
            11 -> {
                // The icon here is fixed at 18.dp, whereas indices 16 and 17 leave Icon at its
                // default size.
                Icon(Icons.Filled.RotateLeft, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
                Text("\u5de6\u8f6c90\u00b0")
            }
            12 -> {
                Icon(Icons.Filled.RotateRight, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
                Text("\u53f3\u8f6c90\u00b0")
            }
            13 -> Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(SwitchDefaults.IconSize))
            // Only this and the next three branches change with the active locale.
            14 -> Text(StringResources.localize("\u4e0a\u4f20"))
            15 -> Text(StringResources.localize("\u53d6\u6d88"))
            16 -> {
                Icon(Icons.Filled.RotateLeft, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                Text(StringResources.localize("\u5de6\u8f6c90\u00b0"))
            }
            17 -> {
                Icon(Icons.Filled.RotateRight, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                Text(StringResources.localize("\u53f3\u8f6c90\u00b0"))
            }
            18 -> Text("\u786e\u5b9a")
            19 -> Text("\u53d6\u6d88")
            20 -> Text("\u53d6\u6d88")
            21 -> Text("\u53d6\u6d88")
            22 -> Text("\u5b8c\u6210")
            23 -> Text("\u53d6\u6d88")
            24 -> Text("\u4fdd\u5b58")
            25 -> Text("\u53d6\u6d88")
            26 -> Text("\u4e0d\u4fdd\u5b58")
            27 -> Text("\u786e\u5b9a")
            28 -> Text("\u4e0b\u8f7d")
            else -> Text("\u53d6\u6d88")
        }
    }
}
