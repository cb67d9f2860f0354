@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * A device action's row in compiled form (SectionLambda restarts it): [title] over [value], the
 * [icon] on a tile of [containerColor] in [contentColor], the whole row clickable into [action].
 * The device 设置 page's actions (同步时间, 反转颜色, …: DeviceActionItem) are drawn by it.
 * GUESS: the layout (no file holds its body; the colours and order are SectionLambda's).
 */
fun InfoRow(
    title: String,
    value: String,
    icon: ImageVector,
    containerColor: Long,
    contentColor: Long,
    action: Function0<Unit>,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val restart = composer.startRestartGroup(1440161205)
    val body: @Composable () -> Unit = {
        Surface(
            onClick = action,
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.surfaceContainerHigh
        ) {
            Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Surface(shape = RoundedCornerShape(10.dp), color = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong())) {
                    Icon(icon, contentDescription = null, modifier = Modifier.padding(8.dp).size(24.dp))
                }
                SizedSpacer(12f, currentComposer, 0)
                Column(modifier = Modifier.weight(1f)) {
                    Text(title, style = MaterialTheme.typography.titleSmall)
                    if (value.isNotEmpty()) {
                        Text(value, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
    @Suppress("UNCHECKED_CAST")
    restart.endRestartGroup()?.updateScope(
        SectionLambda(title, value, icon, containerColor, contentColor, action, modifier, changed) as (Composer, Int) -> Unit,
    )
}

/**
 * A square spacer of [size] dp in compiled form (ContentLambda restarts it): the gap between a
 * row's icon tile and its text (InfoRow). GUESS: square (Modifier.size), the name gives no axis.
 */
fun SizedSpacer(size: Float, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1182703212)
    val body: @Composable () -> Unit = { Spacer(Modifier.size(size.dp)) }
    ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
    @Suppress("UNCHECKED_CAST")
    restart.endRestartGroup()?.updateScope(ContentLambda(size, changed) as (Composer, Int) -> Unit)
}
