package app.editor

import androidx.compose.runtime.Composer
import app.i18n.StringResources
import app.update.UpdateInfo
import app.update.UpdateStatus

/**
 * A compiled-form composable lambda (invoked with the composer and the changed flags) whose body
 * the kind selects. The code names one kind: 2, the title slot of the app update dialog
 * (app/ui4/DialogComposables.kt showUpdateDialog, jobs.md J21), built from the update state and
 * the update on offer.
 */
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            2 -> {
                val status = first as UpdateStatus
                val info = second as UpdateInfo?
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // While the APK downloads the title says so; otherwise it announces the
                    // version on offer (its change log is the dialog's text, LambdaDispatcher
                    // kind 10).
                    val title = if (status == UpdateStatus.DOWNLOADING) {
                        StringResources.translate("正在下载", arrayOf(), composer)
                    } else if (info != null) {
                        StringResources.translate("发现新版本", arrayOf(), composer) + " " + info.versionName
                    } else {
                        StringResources.translate("发现新版本", arrayOf(), composer)
                    }
                    compose.TextKt.Text(
                        title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // No other kind of this lambda is named by the code; its bodies are not recovered.
            else -> throw IllegalStateException("ComposeLambda kind $kind has no body")
        }
    }
}
