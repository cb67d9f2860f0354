package app.widgets

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import template.TemplateProjectInfo

/**
 * FlowRow contents in compiled form (restartable Function3 of the row scope, composer and
 * changed flags). Kind 19: a local template card's tag row (app.ui9.DeviceHolder): its name and
 * its canvas size, the written card's lines (GUESS on the tags).
 */
class FlowContentLambda(val kind: Int, val item: Any?) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            when (kind) {
                19 -> {
                    val project = item as TemplateProjectInfo
                    Text(project.name, style = MaterialTheme.typography.titleMedium)
                    Text(
                        "${project.canvasWidth}x${project.canvasHeight}",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
