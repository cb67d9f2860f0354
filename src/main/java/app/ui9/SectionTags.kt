@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.ComposeLaunchAction
import app.ui.DelayedAction

/**
 * A status tag in compiled form: [text] in [contentColor] on a pill of [containerColor] (raw Color
 * bits), the twin of FileListKt.ColoredTag, which DelayedAction kind 0 restarts as this one's kind 1
 * does. GUESS: the pill's shape and the label style (no file holds its body).
 */
fun StatusText(text: String, containerColor: Long, contentColor: Long, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1391260417)
    val body: @Composable () -> Unit = {
        Surface(shape = RoundedCornerShape(50), color = Color(containerColor.toULong())) {
            Text(
                text,
                Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                color = Color(contentColor.toULong()),
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
    restart.endRestartGroup()?.updateScope(DelayedAction(changed, 1, containerColor, contentColor, text))
}

/**
 * A section's title in compiled form: [text] in [contentColor] on a band of [containerColor] (raw
 * Color bits); DelayedAction's default kind restarts it. GUESS: the band and the title style (no
 * file holds its body).
 */
fun SectionTitle(text: String, containerColor: Long, contentColor: Long, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(1823645530)
    val body: @Composable () -> Unit = {
        Text(
            text,
            Modifier.fillMaxWidth()
                .background(Color(containerColor.toULong()), RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp, vertical = 6.dp),
            color = Color(contentColor.toULong()),
            style = MaterialTheme.typography.titleSmall
        )
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
    restart.endRestartGroup()?.updateScope(DelayedAction(changed, 2, containerColor, contentColor, text))
}

/**
 * A titled section container in compiled form: [name] over [content] on a card-coloured surface;
 * ComposeLaunchAction's default kind restarts it (kind 0, BleScreens.LabeledSection, is the same
 * title and content without the surface). GUESS: the surface and the layout (no file holds its
 * body).
 */
fun SectionContainer(name: String, content: ComposableLambda, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-658412713)
    val body: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.surfaceContainer
        ) {
            Column(modifier = Modifier.padding(12.dp)) {
                Text(name, style = MaterialTheme.typography.titleSmall)
                // GUESS: the content runs with the column as its ColumnScope receiver (as
                // BleScreens.LabeledSection's content does).
                compose.asComposable<@Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit>(content).invoke(this)
            }
        }
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
    restart.endRestartGroup()?.updateScope(ComposeLaunchAction(name, content, changed, 3))
}
