package app.action

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ble.ui.PickerScreen
import app.fetch.ImageHistoryViewModel

/**
 * Two-argument lambdas that R8 merged into one class, picked by kind; first and second are what
 * each kind captured. The composable kinds take (composer, changed). Kind 16 is the "图片内容"
 * section's content in the picture screen (CropPanelContent): the image picker, PickerScreen, for
 * the editor (first) with the pick-image action (second). The other kinds (9, 10, 13, 14: activation
 * list, scaffold, provider option, pager animation) join this class as their callers are written.
 */
class ComposeLambdaSlot(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            9 -> {
                // The batch activation form's 固件型号 field's arrow (ActivationListContent): it opens
                // the model menu, enabled once a provider (first) is picked, as the field is.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    @Suppress("UNCHECKED_CAST")
                    val expanded = second as androidx.compose.runtime.MutableState<Boolean>
                    val body: @Composable () -> Unit = { app.ui.DropdownArrow(expanded, enabled = first != null) }
                    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                // The batch screen's bar while searching (app.ui.ScreenBodyContent's title slot): the
                // search field over the query (second), whose search key clears the focus through
                // the focus manager (first). GUESS: the look (a single-line TextField, ScanScreen's
                // 搜索设备名称 as its placeholder).
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val focusManager = (first as focus.FocusManager).real
                    @Suppress("UNCHECKED_CAST")
                    val query = second as androidx.compose.runtime.MutableState<Any?>
                    val body: @Composable () -> Unit = {
                        androidx.compose.material3.TextField(
                            value = query.value as String,
                            onValueChange = { query.value = it },
                            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                            placeholder = { androidx.compose.material3.Text(app.i18n.localizedString("搜索设备名称")) },
                            singleLine = true,
                            keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(imeAction = androidx.compose.ui.text.input.ImeAction.Search),
                            keyboardActions = androidx.compose.foundation.text.KeyboardActions(onSearch = { focusManager.clearFocus() }),
                        )
                    }
                    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val viewModel = first as ImageHistoryViewModel
                    @Suppress("UNCHECKED_CAST")
                    val onPickImage = second as () -> Unit
                    // PickerScreen is plain @Composable source: called with this composer.
                    val body: @Composable () -> Unit = { PickerScreen(viewModel, onPickImage) }
                    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    @Suppress("UNCHECKED_CAST")
                    val expanded = second as androidx.compose.runtime.MutableState<Boolean>
                    val body: @Composable () -> Unit = { app.ui.DropdownArrow(expanded, enabled = first != null) }
                    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                // The pager's scroll animation block (foundation 1.11.1's PagerStateKt
                // animateScrollToPage$lambda$2): scrolls by the step from the last value (first)
                // through the pager's scroll scope (second) and adds what it consumed.
                val previous = first as kotlin.jvm.internal.c0_2
                val consumed = (second as androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope).scrollBy((p1 as Float) - previous.element)
                previous.element += consumed
            }
            else -> throw IllegalArgumentException("ComposeLambdaSlot: kind $kind is not written")
        }
        return Unit
    }
}
