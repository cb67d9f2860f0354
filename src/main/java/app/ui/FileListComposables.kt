@file:Suppress("UNCHECKED_CAST")

package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.action.FirmwareScreenContent

/**
 * FileListKt's singleton composable lambdas (the compiler's ComposableSingletons for the file). Their
 * bodies are kinds of the merged singleton class app.action.FirmwareScreenContent: the check icon
 * of a selected filter chip (21), the titles of the delete and re-download dialogs (19 删除固件,
 * 20 重新下载固件), the more-actions tooltip (24 更多), and the local-firmware button's text and
 * folder icon (22 选择本地固件, 23).
 */
object FileListComposables {
    @JvmField
    val selectedIcon: ComposableLambda = composableLambdaInstance(-1270813541, false, FirmwareScreenContent(21))

    @JvmField
    val firstDialogTitle: ComposableLambda = composableLambdaInstance(-1270813542, false, FirmwareScreenContent(19))

    @JvmField
    val secondDialogTitle: ComposableLambda = composableLambdaInstance(-1270813543, false, FirmwareScreenContent(20))

    /**
     * The more-actions tooltip: a plain tooltip around kind 24's text (the TooltipScope lambda
     * itself is not in the code; this is the shape of the app's other tooltips, DeviceSlotContent).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmField
    val menuTooltip: @Composable TooltipScope.() -> Unit = {
        PlainTooltip {
            (FirmwareScreenContent(24) as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
        }
    }

    @JvmField
    val fabText: ComposableLambda = composableLambdaInstance(-1270813545, false, FirmwareScreenContent(22))

    @JvmField
    val fabIcon: ComposableLambda = composableLambdaInstance(-1270813546, false, FirmwareScreenContent(23))

    /**
     * The firmware screen's top-bar title (ToolbarItemLambda kind 5, FirmwareScreen's topBar):
     * 固件列表, kind 18, the first of the file's singleton kinds (18-24).
     */
    @JvmField
    val screenTitle: ComposableLambda = composableLambdaInstance(-1270813547, false, FirmwareScreenContent(18))
}
