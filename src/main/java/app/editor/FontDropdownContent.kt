/*
 * Fills the font dropdown's column in a fixed order. It draws a header with one item per system
 * font, then a custom-font section when that list is non-empty, then a cloud-font header with its
 * items. An optional divider follows, then an operations header and two fixed items for creating
 * and importing fonts. Each item's click action is remembered in the composer and rebuilt only
 * when the inputs it checks change, and trailing slots are wrapped in remembered composable
 * lambdas. Every loop or branch sits in its own replace group so the slot table stays aligned when
 * list sizes or flags change. The private helpers at the end reorder shouldExecute's arguments and
 * map end(false) to endReplaceGroup.
 */
package app.editor

import app.ui.DispatchAction
import app.ui.ActivationLambda as UserFontClickAction
import compose.PaddingKt as ColumnKt
import androidx.compose.foundation.layout.ColumnScope as MenuColumnScope
import compose.TextKt
import compose.ComposableLambdaKt as ComposableLambdaFactory
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer.Companion as ComposerEmpty
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier.Companion as ModifierCompanion

/**
 * All inputs are fixed per instance, and invoke only reads them. onPreview, onRemove, onExport,
 * onApply and onRename reach only the trailing content of custom and cloud items.
 */
class FontDropdownContent(val customFonts: List<TemplateEditorUserFontSummary>, val cloudFonts: List<FontMenuCloudFontEntry>, val showOperations: Boolean, val onCreate: () -> Unit, val onImport: () -> Unit, val currentFont: String, val onSelect: (Any?) -> Unit, val selectedState: MutableState<Any>, val projectFontName: String, val userFontName: String, val onDelete: (Any?) -> Unit, val canRename: Boolean, val onRename: (Any?) -> Unit, val onPreview: (Any?) -> Unit, val onRemove: (Any?) -> Unit, val onExport: (Any?) -> Unit, val onApply: (Any?) -> Unit) : (MenuColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: MenuColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The run is required unless bits 0x11 of changed equal 16, that is, bit 4 is set and bit
        // 0 is clear. For example, changed 16 allows skipping, while 17 or 0 forces a run.
        if (composer.shouldExecute(
                changed and 1,
                (changed and 0x11)
                        != 16
            )
        ) {
            // Header style and color are read from the theme on each run, so a theme change
            // restyles headers without new constructor values.
            val systemStyle = compose.MaterialTheme.getTypography(composer).labelMedium
            val systemColor = compose.MaterialTheme.getColorScheme(composer).primary.value.toLong()
            TextKt.Text("系统字体", ColumnKt.padding(ModifierCompanion, 12f, 6f, 12f, 4f), systemColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, systemStyle, composer, 6, 0, 131064)
            composer.startReplaceGroup(-1636356023)
            for (pair in FontMenuKt.systemFonts) {
                val key = pair.first as String
                val displayName = pair.second as String
                val equals = currentFont == key
                // The remembered action is rebuilt only when onSelect or key changes.
                val changed1 = composer.changed(onSelect) or composer.changed(key)
                var rememberedValue = composer.rememberedValue()
                // Empty marks a slot with nothing remembered yet, as on first composition.
                if (changed1 || rememberedValue === ComposerEmpty.Empty) {
                    rememberedValue = DispatchAction(onSelect, key, selectedState, 13)
                    composer.updateRememberedValue(rememberedValue)
                }
                // System font items get an empty subtitle and no trailing content. The item is
                // marked as selected when currentFont equals its key.
                FontMenuKt.FontMenuItem(displayName, "", equals, rememberedValue as () -> Unit, null, composer, 48, 16)
            }
            composer.end(false)
            // The two branches open replace groups with different keys. Switching between having
            // and lacking custom fonts therefore replaces one group with the other instead of
            // reading slots written by the other branch.
            if (!customFonts.isEmpty()) {
                composer.startReplaceGroup(813038073)
                val customStyle = compose.MaterialTheme.getTypography(composer).labelMedium
                val customColor = compose.MaterialTheme.getColorScheme(composer).primary.value.toLong()
                TextKt.Text("自定义字体", ColumnKt.padding(ModifierCompanion, 12f, 10f, 12f, 4f), customColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, customStyle, composer, 6, 0, 131064)
                for (templateEditorUserFontSummary in customFonts) {
                    // Marks the font as the project's font by id. This decides the fallback
                    // subtitle and the trailing content, but not the highlight.
                    val equals = projectFontName == templateEditorUserFontSummary.id
                    val displayName = templateEditorUserFontSummary.name
                    var subtitle = templateEditorUserFontSummary.description
                    if (subtitle.isBlank()) {
                        // A blank description becomes 当前项目字体 (current project font) when
                        // projectFontName matches this id, and becomes empty otherwise.
                        subtitle = if (equals) "当前项目字体" else ""
                    }
                    // Highlighted only while the "user" font mode is active and userFontName names
                    // this font. A project font that is not in use stays unhighlighted.
                    val labelColor = currentFont == "user" && userFontName == templateEditorUserFontSummary.id
                    // The click action is rebuilt when the project-font flag, onDelete or the
                    // summary instance changes.
                    val changed3 = composer.changed(equals) or composer.changed(onDelete) or composer.changedInstance(templateEditorUserFontSummary)
                    var rememberedValue1 = composer.rememberedValue()
                    if (changed3 || rememberedValue1 === ComposerEmpty.Empty) {
                        rememberedValue1 = UserFontClickAction(equals, onDelete, templateEditorUserFontSummary, selectedState)
                        composer.updateRememberedValue(rememberedValue1)
                    }
                    val p21 = rememberedValue1 as () -> Unit
                    // The trailing content is held in a composable lambda remembered under a
                    // constant key, so its instance persists across runs of this item. It receives
                    // the project-font flag and rename permission along with the callbacks.
                    FontMenuKt.FontMenuItem(
                        displayName,
                        subtitle,
                        labelColor,
                        p21,
                        ComposableLambdaFactory.rememberComposableLambda(
                            275247526,
                            UserFontTrailing(equals, templateEditorUserFontSummary, canRename, onRename, onPreview, onRemove, onExport),
                            composer
                        ),
                        composer,
                        24576,
                        0
                    )
                }
                composer.end(false)
            } else {
                composer.startReplaceGroup(815177259)
                composer.end(false)
            }
            val cloudStyle = compose.MaterialTheme.getTypography(composer).labelMedium
            val cloudColor = compose.MaterialTheme.getColorScheme(composer).primary.value.toLong()
            TextKt.Text("云端字体", ColumnKt.padding(ModifierCompanion, 12f, 10f, 12f, 4f), cloudColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, cloudStyle, composer, 6, 0, 131064)
            composer.startReplaceGroup(-1636259381)
            // This section is not checked for emptiness, so the cloud header is drawn even when
            // cloudFonts is empty.
            for (font in cloudFonts) {
                val displayName = font.name
                val subtitle = font.description
                // Same highlight rule as custom fonts: "user" mode is active and userFontName
                // matches this font's id.
                val labelColor = currentFont == "user" && userFontName == font.id
                val changed2 = composer.changedInstance(font) or composer.changed(onDelete)
                var rememberedValue = composer.rememberedValue()
                if (changed2 || rememberedValue === ComposerEmpty.Empty) {
                    // Built with the same action class as system fonts, but with the font entry
                    // first and kind 14 instead of 13.
                    rememberedValue = DispatchAction(font, onDelete, selectedState, 14)
                    composer.updateRememberedValue(rememberedValue)
                }
                FontMenuKt.FontMenuItem(
                    displayName,
                    subtitle,
                    labelColor,
                    rememberedValue as () -> Unit,
                    ComposableLambdaFactory.rememberComposableLambda(
                        -1017946675,
                        CloudFontTrailing(font, projectFontName, onPreview, onRemove, onExport, canRename, onRename, onApply),
                        composer
                    ),
                    composer,
                    24576,
                    0
                )
            }
            composer.end(false)
            // Only the divider depends on showOperations. The operations header and both items
            // below are drawn either way.
            if (showOperations) {
                composer.startReplaceGroup(817747407)
                FontMenuKt.SectionDivider(0, composer)
                composer.end(false)
            } else {
                composer.startReplaceGroup(817805067)
                composer.end(false)
            }
            val operationsStyle = compose.MaterialTheme.getTypography(composer).labelMedium
            val operationsColor = compose.MaterialTheme.getColorScheme(composer).primary.value.toLong()
            TextKt.Text("操作", ColumnKt.padding(ModifierCompanion, 12f, 10f, 12f, 4f), operationsColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, operationsStyle, composer, 6, 0, 131064)
            // A fixed item that is never highlighted. onCreate is passed directly, since it is
            // already a stable constructor value and needs no remembering.
            FontMenuKt.FontMenuItem(
                "创建自定义字体",
                "打包保存到本地字体库，可重复复用",
                false,
                onCreate,
                null,
                composer,
                438,
                16
            )
            // Same form as the create item, with onImport as its click action.
            FontMenuKt.FontMenuItem(
                "导入字体",
                "导入 zip 格式的自定义字体包",
                false,
                onImport,
                null,
                composer,
                438,
                16
            )
        } else {
            // Reached when nothing relevant changed, so the whole menu keeps its previous output.
            composer.skipToGroupEnd()
        }
    }
}

// The compiled names of this file: shouldExecute with the changed bit first, as the compiled
// body passes it, and end(false), which closes a replace group.
private fun Composer.shouldExecute(changedBit: Int, parametersChanged: Boolean): Boolean =
    shouldExecute(parametersChanged, changedBit)

/**
 * The parameter is ignored, and every call in this file passes false.
 */
private fun Composer.end(@Suppress("UNUSED_PARAMETER") isNode: Boolean) = endReplaceGroup()
