package app.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A toolbar floating over the editor's preview (BleScanContent kind 1's two: the top bar's
 * ComposeLambda kinds 10 and 11 as [content], a compiled RowScope lambda). GUESS: its look, a
 * rounded raised surface holding one row (no file draws it).
 */
fun FloatingToolbar(modifier: Modifier, content: Any, composer: Composer, changed: Int) {
    val row = compose.asComposable<@Composable RowScope.() -> Unit>(content)
    val body: @Composable () -> Unit = {
        Surface(
            modifier,
            shape = RoundedCornerShape(50),
            color = MaterialTheme.colorScheme.surfaceContainer,
            shadowElevation = 3.dp,
        ) {
            Row(Modifier.padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) { row() }
        }
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
}
