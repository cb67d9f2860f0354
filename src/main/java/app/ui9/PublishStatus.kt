@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui7.SwitchLambda

/**
 * A 我的发布 card's review status ([text]: 审核中 / 已发布 / 未通过) as a small label in compiled form
 * (SwitchLambda kind 6 restarts it); its text is StatusText. GUESS: the label's shape and colours.
 */
fun PublishStatusLabel(text: String, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1626453164)
    val body: @Composable () -> Unit = {
        Surface(shape = RoundedCornerShape(6.dp), color = MaterialTheme.colorScheme.secondaryContainer) {
            // The label's text (SwitchLambda's default kind is its restart).
            StatusText(text, currentComposer, 0)
        }
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
    @Suppress("UNCHECKED_CAST")
    restart.endRestartGroup()?.updateScope(SwitchLambda(text, 6) as (Composer, Int) -> Unit)
}

/** A status label's text in compiled form (SwitchLambda's default kind restarts it). GUESS: the style. */
fun StatusText(text: String, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(1935370411)
    val body: @Composable () -> Unit = {
        Text(text, Modifier.padding(horizontal = 6.dp, vertical = 2.dp), style = MaterialTheme.typography.labelSmall)
    }
    ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
    @Suppress("UNCHECKED_CAST")
    restart.endRestartGroup()?.updateScope(SwitchLambda(text, 9) as (Composer, Int) -> Unit)
}
