package app.ui4

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui3.ButtonContent

/**
 * The fixed button labels of the app update dialog's confirm button (app.action.UpdateScreenLambda
 * kind 6), each a RowScope content singleton for TextButton: 立即下载 while an update waits to be
 * downloaded, 立即安装 once it is downloaded. Their bodies are ButtonContent kinds 4 and 3 (the
 * dialog's other labels are kinds 5 跳过此版本 and 2 确定: MainScreenKt.listLambda / pageLambda).
 * The keys only tell the groups apart (compiled singletons key them by source position).
 */
object UpdateButtonContents {
    @JvmField
    val checkContent: ComposableLambda = composableLambdaInstance(-1380290870, false, ButtonContent(4))

    @JvmField
    val installContent: ComposableLambda = composableLambdaInstance(-1380290871, false, ButtonContent(3))
}
