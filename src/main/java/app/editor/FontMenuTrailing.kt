package app.editor

import androidx.compose.runtime.Composer

/**
 * The trailing content of a user font's row in the font menu (FontDropdownContent): the first
 * commit's font option control, TemplateEditorPanelBuilder kind 0. The font marked 当前项目字体
 * ([isProjectFont]: the project carries it, the library lacks it) gets SelectedUserFontRow, whose
 * save runs [onSave] with the font's id; any other gets FontMoreMenu: 编辑 ([onRename] with the
 * font), 分享字体 ([onExport] with its id) and 删除字体 ([onRemove] with the font).
 * [canRename] is not read (the more menu always offers 编辑).
 */
class UserFontTrailing(
    private val isProjectFont: Boolean,
    private val font: TemplateEditorUserFontSummary,
    @Suppress("UNUSED_PARAMETER") canRename: Boolean,
    private val onRename: (Any?) -> Unit,
    private val onSave: (Any?) -> Unit,
    private val onRemove: (Any?) -> Unit,
    private val onExport: (Any?) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        TemplateEditorPanelBuilder(
            0, false, TemplateEditorFontOption(font.name, font, null), if (isProjectFont) font.id else null,
            onRename, onExport, onRemove, onSave, null,
        ).invoke(composer, changed)
    }
}

/**
 * The trailing content of a cloud font's row: while the font is not in the library,
 * TemplateEditorPanelBuilder kind 0's CloudFontDownloadButton ([onApply] with the entry); once it
 * is (its userFont), the user font's control (UserFontTrailing).
 */
class CloudFontTrailing(
    private val font: FontMenuCloudFontEntry,
    private val projectFontName: String,
    private val onSave: (Any?) -> Unit,
    private val onRemove: (Any?) -> Unit,
    private val onExport: (Any?) -> Unit,
    private val canRename: Boolean,
    private val onRename: (Any?) -> Unit,
    private val onApply: (Any?) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val userFont = font.userFont
        if (userFont != null) {
            UserFontTrailing(projectFontName == userFont.id, userFont, canRename, onRename, onSave, onRemove, onExport)
                .invoke(composer, changed)
            return
        }
        TemplateEditorPanelBuilder(
            0, false, TemplateEditorFontOption(font.name, null, font), null, onRename, onExport, onRemove, onSave, onApply,
        ).invoke(composer, changed)
    }
}

/**
 * One font of the font menu as TemplateEditorPanelBuilder kind 0 draws its control: its [label],
 * and the library font ([userFont]) or the cloud font ([cloudFont]) it stands for.
 */
class TemplateEditorFontOption(
    val label: String,
    val userFont: TemplateEditorUserFontSummary?,
    val cloudFont: FontMenuCloudFontEntry?,
)
