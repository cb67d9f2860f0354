package app.editor

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The trailing content of a user font's row in the font menu (FontDropdownContent): 分享字体
 * ([onExport]) and 删除字体 ([onRemove]) for the font, and 重命名 ([onRename]) when [canRename].
 * [isProjectFont] (the font marked 当前项目字体) and [onPreview] are not drawn here (GUESS: the
 * menu gives no preview; a font in use is deleted as any other, its texts going back to the
 * system font).
 */
class UserFontTrailing(
    private val isProjectFont: Boolean,
    private val font: TemplateEditorUserFontSummary,
    private val canRename: Boolean,
    private val onRename: (Any?) -> Unit,
    private val onPreview: (Any?) -> Unit,
    private val onRemove: (Any?) -> Unit,
    private val onExport: (Any?) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Row {
                IconButton(onClick = { onExport(font) }) { Icon(Icons.Filled.Share, "分享字体") }
                if (canRename) {
                    IconButton(onClick = { onRename(font) }) { Icon(Icons.Filled.Edit, "重命名") }
                }
                IconButton(onClick = { onRemove(font) }) { Icon(Icons.Filled.Delete, "删除字体") }
            }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

/**
 * The trailing content of a cloud font's row: a download button ([onApply] with the entry) while
 * the font is not in the library; once it is (its userFont), the user font's buttons.
 */
class CloudFontTrailing(
    private val font: FontMenuCloudFontEntry,
    private val projectFontName: String,
    private val onPreview: (Any?) -> Unit,
    private val onRemove: (Any?) -> Unit,
    private val onExport: (Any?) -> Unit,
    private val canRename: Boolean,
    private val onRename: (Any?) -> Unit,
    private val onApply: (Any?) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val userFont = font.userFont
        if (userFont != null) {
            UserFontTrailing(projectFontName == userFont.id, userFont, canRename, onRename, onPreview, onRemove, onExport)
                .invoke(composer, changed)
            return
        }
        val body: @Composable () -> Unit = {
            // GUESS: the download button's description.
            IconButton(onClick = { onApply(font) }) { Icon(Icons.Filled.Download, "下载") }
        }
        ((body as Any) as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
