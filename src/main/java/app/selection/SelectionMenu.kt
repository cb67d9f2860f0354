package app.selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.localizedString

/** The multi-select list app.ui.ComposeLambdaCase kinds 8 and 9 call (no file holds its body). */
object SelectionMenu {
    /**
     * [options] on [listState], each a row with a checkbox ticked while it is in [selected]; a
     * tap on the row hands the option to [onToggle]; a button runs [onDismiss]. `default` bit 5:
     * [modifier]. GUESS: the rows' look (an option's text is its toString) and the button's word
     * (完成).
     */
    @JvmStatic
    fun options(
        options: List<*>, selected: Set<*>, onToggle: Function1<Any?, Unit>, onDismiss: Function0<Unit>, listState: LazyListState,
        modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
    ) {
        val body: @Composable () -> Unit = {
            Column(modifier = if (default and (1 shl 5) != 0 || modifier == null) Modifier else modifier) {
                LazyColumn(state = listState, modifier = Modifier.heightIn(max = 360.dp)) {
                    items(options) { option ->
                        Row(
                            modifier = Modifier.fillMaxWidth().clickable { onToggle.invoke(option) },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Checkbox(checked = option in selected, onCheckedChange = { onToggle.invoke(option) })
                            Text(option.toString())
                        }
                    }
                }
                TextButton(onClick = { onDismiss.invoke() }, modifier = Modifier.align(Alignment.End)) { Text(localizedString("完成")) }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
