package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.StringResources.localized

// Row content of the app's Button, TextButton and FilledTonalButton instances, chosen by index.
// The icons are material icons the build had inlined into the app's icon holders (Icons.Filled.Key,
// Icons.Filled.PlayArrow / CheckCircle2, Icons.Filled.DeleteSweep / Download): the library getters are used.
@Composable
internal fun RowScope.ActionButtonContent(index: Int) {
    // Each call site passes its own fixed index, so repeated labels under different indices are
    // intended. Renumbering an entry changes what its caller shows.
    when (index) {
        0 -> Text(localized("完成"), style = MaterialTheme.typography.labelLarge)
        1 -> Text(localized("重试失败"), style = MaterialTheme.typography.labelLarge)
        2 -> Text(localized("取消其余排队任务"), style = MaterialTheme.typography.labelLarge)
        // Text with no style uses the text style the enclosing button provides. Only 0–2 and 13
        // set one explicitly.
        3 -> Text(localized("取消勾选并继续"))
        4 -> Text(localized("确认"))
        5 -> Text(localized("取消"))
        6 -> Text(localized("取消"))
        7 -> Text(localized("确认"))
        8 -> Text(localized("取消"))
        9 -> Text(localized("确认"))
        10 -> Text(localized("取消"))
        11 -> Text(localized("确认"))
        12 -> Text(localized("取消"))
        13 -> {
            // The icon has no content description because the text beside it names the action.
            // This row is smaller than the other icon rows.
            Icon(Icons.Filled.Key, null, Modifier.size(14.dp))
            Spacer(Modifier.width(4.dp))
            Text(localized("获取激活码"), style = MaterialTheme.typography.labelSmall)
        }
        14 -> Text(localized("获取激活码"))
        15 -> Text(localized("完成"))
        16 -> Text(localized("重试"))
        17 -> Text(localized("返回"))
        18 -> Text(localized("取消"))
        19 -> {
            Icon(Icons.Filled.Pause, null, Modifier.size(16.dp))
            Spacer(Modifier.width(4.dp))
            Text(localized("暂停"))
        }
        20 -> Text(localized("删除"))
        21 -> {
            Icon(Icons.Filled.PlayArrow, null, Modifier.size(16.dp))
            Spacer(Modifier.width(4.dp))
            Text(localized("继续"))
        }
        22 -> {
            Icon(Icons.Filled.DeleteSweep, null, Modifier.size(16.dp))
            Spacer(Modifier.width(4.dp))
            Text(localized("删除"))
        }
        23 -> Text(localized("取消"))
        24 -> Text(localized("删除并下载"))
        25 -> Text(localized("取消"))
        26 -> Text(localized("重试"))
        27 -> {
            Icon(Icons.Filled.PlayArrow, null, Modifier.size(16.dp))
            // Rows 27 and later use a 6dp gap; earlier icon rows use 4dp.
            Spacer(Modifier.width(6.dp))
            Text(localized("继续下载"))
        }
        28 -> {
            Icon(Icons.Filled.CheckCircle, null, Modifier.size(16.dp))
            Spacer(Modifier.width(6.dp))
            Text(localized("使用"))
        }
        else -> {
            // Any index not matched above, including a negative one or one past 28, lands here and
            // shows the download row instead of failing.
            Icon(Icons.Filled.Download, null, Modifier.size(16.dp))
            Spacer(Modifier.width(6.dp))
            Text(localized("下载"))
        }
    }
}

/**
 * ActionButtonContent's rows in compiled form (RowScope, composer, changed), for the buttons of
 * Java and compiled-form callers: a local firmware card's text buttons (19 暂停, 21 继续, 22 删除
 * with icons), the firmware dialogs' confirm buttons (20 删除 for the delete dialog, 24 删除并下载
 * for the re-download dialog) and the catalog card's buttons (27 继续下载, 28 使用 for a
 * downloaded firmware, the default download row).
 */
object ActionButtonRows {
    private fun row(index: Int): Function3<RowScope, Composer, Int, Unit> {
        val content: @Composable RowScope.() -> Unit = { ActionButtonContent(index) }
        @Suppress("UNCHECKED_CAST")
        return compose.asComposable<Function3<RowScope, Composer, Int, Unit>>(content)
    }

    // The batch run's bottom bar (app.ui.ComposeLambdaCase kind 0): 完成 and 重试失败 once the run
    // is idle, 取消其余排队任务 while it runs (GUESS: the three rows styled labelLarge).
    @JvmField val doneButtonRow: Function3<RowScope, Composer, Int, Unit> = row(0)
    @JvmField val retryFailedButtonRow: Function3<RowScope, Composer, Int, Unit> = row(1)
    @JvmField val cancelQueuedButtonRow: Function3<RowScope, Composer, Int, Unit> = row(2)
    @JvmField val pauseButtonRow: Function3<RowScope, Composer, Int, Unit> = row(19)
    @JvmField val deleteButtonRow: Function3<RowScope, Composer, Int, Unit> = row(20)
    @JvmField val resumeButtonRow: Function3<RowScope, Composer, Int, Unit> = row(21)
    @JvmField val deleteIconButtonRow: Function3<RowScope, Composer, Int, Unit> = row(22)
    @JvmField val deleteAndDownloadButtonRow: Function3<RowScope, Composer, Int, Unit> = row(24)
    @JvmField val resumeDownloadButtonRow: Function3<RowScope, Composer, Int, Unit> = row(27)
    @JvmField val useButtonRow: Function3<RowScope, Composer, Int, Unit> = row(28)
    @JvmField val downloadButtonRow: Function3<RowScope, Composer, Int, Unit> = row(29)
}
