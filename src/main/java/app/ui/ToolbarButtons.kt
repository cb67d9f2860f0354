package app.ui

import app.action.StateSetter
import app.editor.TemplateEditorUiState
import app.i18n.StringResources
import app.ui7.TooltipIconButton

// The Filled.Clear icon's cache (material icons keep one such private static per icon).
private var clearIconCache: androidx.compose.ui.graphics.vector.ImageVector? = null

/**
 * caseId 0 expects textState to hold a String, while any other caseId expects a
 * TemplateEditorUiState. The same field carries different types depending on the case.
 */
class ToolbarButtons(
    @JvmField val caseId: Int,
    @JvmField val textState: androidx.compose.runtime.MutableState<Any?>,
) : (Any?, Any?, Any?) -> Any? {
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
                        // Build the clear icon once and cache it
                        var clearIcon = clearIconCache
                        if (clearIcon == null) {
                            // Static field clearIconCache holds the cached vector. The points draw two
                            // crossed strokes inside a 24 by 24 viewport.
                            val builder = compose.ImageVector.Builder("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fill = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.Black)
                            val path = androidx.compose.ui.graphics.vector.PathBuilder()
                            path.moveTo(19.0f, 6.41f)
                            path.lineTo(17.59f, 5.0f)
                            path.lineTo(12.0f, 10.59f)
                            path.lineTo(6.41f, 5.0f)
                            path.lineTo(5.0f, 6.41f)
                            path.lineTo(10.59f, 12.0f)
                            path.lineTo(5.0f, 17.59f)
                            path.lineTo(6.41f, 19.0f)
                            path.lineTo(12.0f, 13.41f)
                            path.lineTo(17.59f, 19.0f)
                            path.lineTo(19.0f, 17.59f).lineTo(13.41f, 12.0f).close()
                            compose.ImageVector.addPath(builder, path.nodes, fill, 14336)
                            clearIcon = builder.build()
                            clearIconCache = clearIcon
                        }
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
