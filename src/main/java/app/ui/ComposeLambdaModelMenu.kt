package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import app.activation.FwOption
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.editor.EditorComponents
import app.editor.EffectParamUpdater
import app.editor.ElementPositionFields
import app.editor.ImageElement
import app.editor.ProjectEditorViewModel
import app.editor.Rectangle
import app.editor.RectangleColorUpdater
import app.editor.ResizeHandler
import app.editor.TemplateEditorElementItem
import app.editor.TemplateEditorElementSnapshot
import app.activation.ProvOption

/**
 * ComposeLambda's kinds 5, 7, 8 and 13 (the editor's position, image adjustment and rectangle
 * sections and the section card, which EditorWorkspace's property panel draws) and kind 2, the
 * activation dialog's model menu (app.activation.ContentLambda kind 1
 * builds it as ComposeLambda(provider, model state, menu state, 2)). The class whole is
 * app/ui/ComposeLambda.kt, out of the build (its other kinds are the editor's panels over classes
 * no file holds); this file holds only the kind the running program draws, as that file writes it
 * (its FirmwareEntry is FwOption, its option the ProvOption whose firmwares are listed), and goes
 * when ComposeLambda.kt joins the build.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val empty = Composer.Empty
        when (kind) {
            2 -> {
                val firmwareOption = captured1 as ProvOption?
                val selectionState = captured2 as MutableState<String>
                val menuState = captured3 as MutableState<Boolean>
                val composer = arg2 as Composer
                val changed = arg3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val entries = firmwareOption?.firmwares
                    // A null option or a null list renders nothing.
                    if (entries == null) {
                        composer.startReplaceGroup(9034129)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(9034130)
                        for (entry in entries) {
                            val text = compose.ComposableLambdaKt.rememberComposableLambda(956288482, true, ContentLambda2(8, entry as FwOption), composer, 54)
                            val invalid = composer.changed(selectionState) or composer.changed(entry)
                            var onClick = composer.rememberedValue()
                            if (invalid || onClick === empty) {
                                onClick = SelectOptionAction(entry, selectionState, menuState, 3)
                                composer.updateRememberedValue(onClick)
                            }
                            compose.AndroidMenu_androidKt.DropdownMenuItem(text, onClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                        }
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                // The selected element's position and size (its X and Y handlers moving it, its
                // width and height ones, ResizeHandler (the file's ImageSection), resizing it in
                // the root's coordinates).
                val snapshot = captured1 as TemplateEditorElementSnapshot
                val viewModel = captured2 as ProjectEditorViewModel
                val element = captured3 as TemplateEditorElementItem
                val composer = arg2 as Composer
                val changed = arg3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val item = snapshot.item
                    val invalidX = composer.changedInstance(snapshot) or composer.changedInstance(viewModel)
                    var onXChange = composer.rememberedValue()
                    if (invalidX || onXChange === empty) {
                        onXChange = ElementPositionFields(snapshot, viewModel, 0)
                        composer.updateRememberedValue(onXChange)
                    }
                    val invalidY = composer.changedInstance(snapshot) or composer.changedInstance(viewModel)
                    var onYChange = composer.rememberedValue()
                    if (invalidY || onYChange === empty) {
                        onYChange = ElementPositionFields(snapshot, viewModel, 1)
                        composer.updateRememberedValue(onYChange)
                    }
                    val invalidWidth = composer.changedInstance(element) or composer.changedInstance(snapshot) or composer.changedInstance(viewModel)
                    var onWidthChange = composer.rememberedValue()
                    if (invalidWidth || onWidthChange === empty) {
                        onWidthChange = ResizeHandler(element, snapshot, viewModel, 0)
                        composer.updateRememberedValue(onWidthChange)
                    }
                    val invalidHeight = composer.changedInstance(element) or composer.changedInstance(snapshot) or composer.changedInstance(viewModel)
                    var onHeightChange = composer.rememberedValue()
                    if (invalidHeight || onHeightChange === empty) {
                        onHeightChange = ResizeHandler(element, snapshot, viewModel, 1)
                        composer.updateRememberedValue(onHeightChange)
                    }
                    EditorComponents.positionSection(
                        item, onXChange as (Any?) -> Unit, onYChange as (Any?) -> Unit,
                        onWidthChange as (Any?) -> Unit, onHeightChange as (Any?) -> Unit, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                // An image's adjustments: six handlers over the same three inputs, EffectParamUpdater
                // 1 to 6 in imageAdjustmentSection's argument order.
                val image = captured1 as ImageElement
                val viewModel = captured2 as ProjectEditorViewModel
                val snapshot = captured3 as TemplateEditorElementSnapshot
                val composer = arg2 as Composer
                val changed = arg3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val handlers = (1..6).map { number ->
                        val invalid = composer.changedInstance(image) or composer.changedInstance(viewModel) or composer.changedInstance(snapshot)
                        var handler = composer.rememberedValue()
                        if (invalid || handler === empty) {
                            handler = EffectParamUpdater(image, viewModel, snapshot, number)
                            composer.updateRememberedValue(handler)
                        }
                        handler as (Any?) -> Unit
                    }
                    EditorComponents.imageAdjustmentSection(
                        image, handlers[0], handlers[1], handlers[2], handlers[3], handlers[4], handlers[5], composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                // A rectangle's colour; the handler (the file's ResizeHandler kind 9) gets the
                // rectangle itself.
                val rectangle = captured1 as Rectangle
                val viewModel = captured2 as ProjectEditorViewModel
                val snapshot = captured3 as TemplateEditorElementSnapshot
                val composer = arg2 as Composer
                val changed = arg3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val value = rectangle.color
                    val invalid = composer.changed(rectangle) or composer.changedInstance(viewModel) or composer.changedInstance(snapshot)
                    var onValueChange = composer.rememberedValue()
                    if (invalid || onValueChange === empty) {
                        onValueChange = RectangleColorUpdater(rectangle, viewModel, snapshot)
                        composer.updateRememberedValue(onValueChange)
                    }
                    EditorComponents.rectangleSection(value, onValueChange as (Any?) -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                // A titled card's body (renderCard): a column (20 dp padding, 16 dp apart) with the
                // title row (the title in titleMedium, semibold; the trailing content, when given,
                // right-aligned in the rest of the row), then the content.
                val content = captured1 as ComposableLambda
                val title = captured2 as String
                val trailingContent = captured3 as ((Any?, Any?) -> Any?)?
                val composer = arg2 as Composer
                val changed = arg3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val body: @Composable () -> Unit = {
                        Column(Modifier.padding(20.dp).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                                Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                                if (trailingContent != null) {
                                    Row(Modifier.weight(1f).fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                                        trailingContent(currentComposer, 0)
                                    }
                                }
                            }
                            content.invoke(currentComposer, 0)
                        }
                    }
                    ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> throw IllegalStateException("ComposeLambda kind $kind is in app/ui/ComposeLambda.kt, out of the build")
        }
    }
}
