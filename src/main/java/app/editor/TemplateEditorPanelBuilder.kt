package app.editor

import kotlin.jvm.functions.Function2

/**
 * kind 0 draws the control for one font option, and any other kind forwards its fields to
 * material3's DatePicker. Fields are untyped and cast per kind, so passing the wrong types throws
 * ClassCastException.
 */
internal class TemplateEditorPanelBuilder(
    private val kind: Int,
    private val compact: Boolean,
    private val header: Any?,
    private val title: Any?,
    private val body: Any?,
    private val footer: Any?,
    private val primaryAction: Any?,
    private val secondaryAction: Any?,
    private val extraContent: Any?,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changedFlags: Any?) {
        when (kind) {
            0 -> {
                val fontOption = header as TemplateEditorFontOption
                val selectedFontId = title as String?
                val typedComposer = composer as androidx.compose.runtime.Composer
                val flags = changedFlags as Int
                // When this check fails, the else branch runs and none of the font controls are
                // drawn.
                if (typedComposer.R(flags and 1, (flags and 3) != 2)) {
                    val userFont = fontOption.userFont
                    val cloudFont = fontOption.cloudFont
                    val empty = androidx.compose.runtime.Composer.Empty
                    // Branch order matters. A user font is checked before a cloud font, so an
                    // option carrying both never shows the cloud download button.
                    if (userFont != null && selectedFontId != userFont.id) {
                        // A user font other than the selected one: offer its menu actions.
                        typedComposer.a0(1114929203)
                        val editChanged = typedComposer.g(body) or typedComposer.i(userFont)
                        var onEdit = typedComposer.O()
                        // Each action is rebuilt when its callback or userFont changed, or when
                        // the value read equals empty. Otherwise the earlier instance is reused.
                        if (editChanged || onEdit === empty) {
                            // The three menu actions share userFont and differ only in callback
                            // and kind (4, 5, 6).
                            onEdit = StringCallbackAction(
                                callback = body as Function1<String, Unit>,
                                item = userFont,
                                kind = 4,
                            )
                            typedComposer.k0(onEdit)
                        }
                        val downloadChanged = typedComposer.g(footer) or typedComposer.i(userFont)
                        var onDownload = typedComposer.O()
                        if (downloadChanged || onDownload === empty) {
                            onDownload = StringCallbackAction(
                                callback = footer as Function1<String, Unit>,
                                item = userFont,
                                kind = 5,
                            )
                            typedComposer.k0(onDownload)
                        }
                        val deleteChanged = typedComposer.g(primaryAction) or typedComposer.i(userFont)
                        var onDelete = typedComposer.O()
                        if (deleteChanged || onDelete === empty) {
                            onDelete = StringCallbackAction(
                                callback = primaryAction as Function1<String, Unit>,
                                item = userFont,
                                kind = 6,
                            )
                            typedComposer.k0(onDelete)
                        }
                        EditorComponents.FontMoreMenu(
                            userFont,
                            onEdit as Function0<Unit>,
                            onDownload as Function0<Unit>,
                            onDelete as Function0<Unit>,
                            typedComposer,
                            0,
                        )
                        typedComposer.q(false)
                    } else if (userFont != null) {
                        typedComposer.a0(1115609436)
                        val label = userFont.name
                        // Reached only when this user font is the selected one. The save row is
                        // disabled while compact is true.
                        val enabled = !compact
                        val saveChanged = typedComposer.g(secondaryAction) or typedComposer.i(userFont)
                        var onSave = typedComposer.O()
                        if (saveChanged || onSave === empty) {
                            onSave = StringCallbackAction(
                                callback = secondaryAction as Function1<String, Unit>,
                                item = userFont,
                                kind = 7,
                            )
                            typedComposer.k0(onSave)
                        }
                        EditorComponents.SelectedUserFontRow(label, enabled, onSave as Function0<Unit>, typedComposer, 0)
                        typedComposer.q(false)
                    } else if (cloudFont != null) {
                        typedComposer.a0(1116061292)
                        val label = fontOption.label
                        // Unlike the user font actions, this callback is rebuilt when extraContent
                        // or cloudFont changes.
                        val downloadChanged = typedComposer.g(extraContent) or typedComposer.g(cloudFont)
                        var onDownload = typedComposer.O()
                        if (downloadChanged || onDownload === empty) {
                            onDownload = { (extraContent as (Any?) -> Any?).invoke(cloudFont); Unit }
                            typedComposer.k0(onDownload)
                        }
                        EditorComponents.CloudFontDownloadButton(
                            label,
                            onDownload as Function0<Unit>,
                            typedComposer,
                            0,
                        )
                        typedComposer.q(false)
                    } else {
                        // With neither a user font nor a cloud font, nothing is drawn between a0
                        // and q.
                        typedComposer.a0(1116341749)
                        typedComposer.q(false)
                    }
                } else {
                    typedComposer.U()
                }
            }

            else -> {
                // y0.e3_2.b is material3's DatePicker (state, modifier, formatter, colours, title,
                // headline, showModeToggle, focus requester): y0.f3_2 = DatePickerState,
                // y0.c2_2 = DatePickerFormatter, y0.v1_2 = DatePickerColors, z1.v_2 = FocusRequester.
                val modifier = header as androidx.compose.material3.DatePickerState
                val selectedDate = title as androidx.compose.ui.Modifier
                val monthStepBackward = body as androidx.compose.material3.DatePickerFormatter?
                val monthStepForward = footer as androidx.compose.material3.DatePickerColors?
                val highlightDay = primaryAction as Function2<Any?, Any?, Unit>
                val focusManager = secondaryAction as Function2<Any?, Any?, Unit>
                val onDayClick = extraContent as androidx.compose.ui.focus.FocusRequester
                // The fields are passed straight through, and compact is the only argument not
                // cast from a field.
                val picker: @androidx.compose.runtime.Composable () -> Unit = {
                    androidx.compose.material3.DatePicker(
                        modifier,
                        selectedDate,
                        monthStepBackward ?: androidx.compose.runtime.remember { androidx.compose.material3.DatePickerDefaults.dateFormatter() },
                        monthStepForward ?: androidx.compose.material3.DatePickerDefaults.colors(),
                        highlightDay as @androidx.compose.runtime.Composable () -> Unit,
                        focusManager as @androidx.compose.runtime.Composable () -> Unit,
                        compact,
                        onDayClick,
                    )
                }
                ((picker as Any) as (androidx.compose.runtime.Composer, Int) -> Unit)
                    .invoke(composer as androidx.compose.runtime.Composer, 1) // updateChangedFlags(1) is 1
            }
        }
    }
}

// The compiled name of this file's changedInstance call (the others are the package's, in
// ElementPanelNames.kt).
private fun androidx.compose.runtime.Composer.i(value: Any?): Boolean = changedInstance(value)
