package app.editor

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.fonts.FontBundle
import app.i18n.localizedString
import app.ui.ComposableBlock

/** The font panels that app.ui.ComposableBlock calls and restarts (no file holds their bodies). */
object FontPanels {
    /**
     * An image that runs [onClick] when tapped; ComposableBlock kind 24 hands it
     * ActivationCounterAction mode 1 (five taps within 2 s set its third state). GUESS: the
     * image alone, 96 dp square.
     */
    @JvmStatic
    fun imagePanel(image: Painter, onClick: Function0<Any?>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val body: @Composable () -> Unit = {
            Image(image, contentDescription = null, modifier = Modifier.size(96.dp).clickable { onClick.invoke() })
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * A picker over [items] under the [bundle]'s name: a tap hands the item to [onSelect], the
     * dismiss button (and the outside tap) runs [onDismiss]; ComposableBlock kind 23 restarts it.
     * GUESS: the dialog, each item's text (its toString) and the dismiss word (取消).
     */
    @JvmStatic
    fun bundlePanel(bundle: FontBundle, items: List<*>, onDismiss: Function0<Any?>, onSelect: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1877224412)
        val body: @Composable () -> Unit = {
            AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                confirmButton = {},
                dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(localizedString("取消")) } },
                title = { Text(bundle.name) },
                text = {
                    Column {
                        for (item in items) {
                            Text(item.toString(), modifier = Modifier.fillMaxWidth().clickable { onSelect.invoke(item) }.padding(vertical = 12.dp))
                        }
                    }
                }
            )
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ComposableBlock(bundle, items, onDismiss, onSelect, changed) as (Composer, Int) -> Unit)
    }
}
