package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import app.action.StateSetter
import app.editor.TemplateEditorUiState
import app.i18n.StringResources
import app.ui7.TooltipIconButton

/**
 * caseId 0 expects textState to hold a String, while any other caseId expects a
 * TemplateEditorUiState. The same field carries different types depending on the case.
 */
class ToolbarButtons(
    @JvmField val caseId: Int,
    @JvmField val textState: androidx.compose.runtime.MutableState<Any?>,
) : (Any?, Any?, Any?) -> Any? {
    /** The state first, as app.editor.ImageBlock kind 1 (the save dialog's 取消 label) and app.ui.ScreenBodyContent (the batch bar's query, case 0) make it. */
    constructor(textState: androidx.compose.runtime.MutableState<Any?>, caseId: Int) : this(caseId, textState)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseId) {
            0 -> {
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The clear button appears only for non-empty text. The empty branch still
                    // opens and closes its own startReplaceGroup key, so both branches keep a matching group.
                    if ((textState.value as String).length > 0) {
                        composer.startReplaceGroup(-32226890)
                        // The builder block with its cache was R8's inlined copy of the library getter.
                        val clearIcon = Icons.Filled.Clear
                        val contentDescription = StringResources.get("清除", emptyArray<Any>(), composer)
                        var onClick = composer.rememberedValue()
                        // StateSetter is created only when rememberedValue() returns the sentinel, then
                        // stored with updateRememberedValue. Later passes reuse the same click handler.
                        if (onClick === androidx.compose.runtime.Composer.Empty) {
                            onClick = StateSetter(textState, 29)
                            composer.updateRememberedValue(onClick)
                        }
                        TooltipIconButton(
                            clearIcon, contentDescription, onClick as () -> Unit, null, false, 0L, null, 0, null, null, null,
                            composer, 384, 0, 4088
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-31947239)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val scope = p1 as androidx.compose.foundation.layout.RowScope
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    compose.TextKt.Text(
                        if ((textState.value as TemplateEditorUiState).isProjectFontSaveCancelling) "正在取消" else "取消",
                        null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
