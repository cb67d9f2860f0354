/*
 * Applies one of several fixed actions to its argument, chosen by kind, using the single string
 * value. Most kinds write semantics onto a SemanticsPropertyReceiver, such as the content
 * description, role, pane title, live region, text or error, and return Unit. Several kinds share
 * one effect: 0, 2 and 12; 6 and 8; 7 and 11; 9 and 10. Kind 1 returns a CloudImage copy whose
 * thumbnail is read from files storage under the name in value. Kind 3 returns value itself. Any
 * kind outside 0 to 14 returns a failed TaskState copy, and the secondary constructor always
 * builds kind 15.
 */
package app.navigation2

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.AnnotatedString
import app.ble.coroutine.OtaManager
import app.ble.coroutine.TaskState
import app.ble.coroutine.TaskStatus
import app.fetch.CloudImage
import app.core.AppHelpers
import app.i18n.Localizer
import app.storage.StorageType

/**
 * The argument's type must match the kind, or the cast in invoke throws ClassCastException.
 */
internal class SemanticsLambda(
    private val value: String,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val node = arg as SemanticsPropertyReceiver
                node.contentDescription = value
                node.role = Role.Image
                Unit
            }
            // The copy is marked as downloaded and its downloadProgress is cleared to null.
            1 -> (arg as CloudImage).copy(thumbnail = AppHelpers.readBytes(StorageType.FILES, value), isDownloaded = true, downloadProgress = null)
            2 -> {
                val node = arg as SemanticsPropertyReceiver
                node.contentDescription = value
                node.role = Role.Image
                Unit
            }
            // The argument is ignored, and the stored string is returned as it is.
            3 -> value
            4 -> {
                (arg as SemanticsPropertyReceiver).contentDescription = value
                Unit
            }
            5 -> {
                val node = arg as SemanticsPropertyReceiver
                node.paneTitle = value
                node.traversalIndex = 0.0f
                Unit
            }
            6 -> {
                val node = arg as SemanticsPropertyReceiver
                // Kinds 6 and 8 announce politely, while kind 13 uses the assertive live region
                // mode.
                node.liveRegion = LiveRegionMode.Polite
                node.contentDescription = value
                Unit
            }
            7 -> {
                (arg as SemanticsPropertyReceiver).paneTitle = value
                Unit
            }
            8 -> {
                val node = arg as SemanticsPropertyReceiver
                node.liveRegion = LiveRegionMode.Polite
                node.contentDescription = value
                Unit
            }
            9, 10 -> {
                val node = arg as SemanticsPropertyReceiver
                val text = AnnotatedString(value)
                // The text is a single AnnotatedString with no styling, presented with the Button
                // role.
                node[SemanticsProperties.Text] = listOf(text)
                node.role = Role.Button
                Unit
            }
            11 -> {
                (arg as SemanticsPropertyReceiver).paneTitle = value
                Unit
            }
            12 -> {
                val node = arg as SemanticsPropertyReceiver
                node.contentDescription = value
                node.role = Role.Image
                Unit
            }
            13 -> {
                val node = arg as SemanticsPropertyReceiver
                node.liveRegion = LiveRegionMode.Assertive
                node.paneTitle = value
                Unit
            }
            14 -> {
                val node = arg as SemanticsPropertyReceiver
                // Only the error property is set, with value as its message, and the role is left
                // alone.
                node[SemanticsProperties.Error] = value
                Unit
            }
            else -> {
                val state = arg as TaskState
                // detail gets the translated default text for "失败" ("failed"), while value becomes
                // errorMsg.
                state.copy(status = TaskStatus.FAILED, detail = Localizer.translateDefault("失败"), errorMsg = value)
            }
        }
    }

    /** 把任务状态标记为失败并附带给定说明。 */
    constructor(handler: OtaManager, value: String) : this(value, 15)
}
