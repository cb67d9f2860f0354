@file:Suppress("UNCHECKED_CAST")

package app.editor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.i18n.StringResources

/**
 * The editor's singleton composable lambdas for button contents and text-field labels (the
 * compiler's ComposableSingletons of the font and value dialogs; callers: app.ui.ComposeLambda3
 * kinds 18-22, app.editor.ContentLambda). The button contents are rows of the editor's button
 * table ButtonContentLambda; which row each button used is a GUESS from the table's order and the
 * action the button runs (DispatchAction kinds 12, 15, 17, 20).
 */
object EditorLabels {
    /** A button's RowScope content: row [index] of ButtonContentLambda. */
    private fun buttonLabel(index: Int): Function3<RowScope, Composer, Int, Unit> {
        val content: @Composable RowScope.() -> Unit = { ButtonContentLambda(index)() }
        return compose.asComposable<Function3<RowScope, Composer, Int, Unit>>(content)
    }

    /** The font dialog's dismiss button (ComposeLambda3 kind 22): 取消. */
    @JvmField
    val dismissLabel: Function3<RowScope, Composer, Int, Unit> = buttonLabel(7)

    /** The font dialog's confirm button, which runs its edit (DispatchAction 20): 保存. */
    @JvmField
    val confirmLabel: Function3<RowScope, Composer, Int, Unit> = buttonLabel(6)

    /** The user-font menu's button that applies the font to the selected text (DispatchAction 17): 应用. */
    @JvmField
    val submitLabel: Function3<RowScope, Composer, Int, Unit> = buttonLabel(0)

    /** The Float value dialog's button, enabled once a value parses (DispatchAction 15): 确定. */
    @JvmField
    val applyFloatLabel: Function3<RowScope, Composer, Int, Unit> = buttonLabel(27)

    /** The Int value dialog's button, enabled once a value parses (DispatchAction 12): 确定. */
    @JvmField
    val applyIntLabel: Function3<RowScope, Composer, Int, Unit> = buttonLabel(18)

    /** The font draft's add button in the per-size mode (ComposeLambda3 kind 21): 添加尺寸. */
    @JvmField
    val addFileLabel: Function3<RowScope, Composer, Int, Unit> = buttonLabel(8)

    /**
     * The upload image dialog's rotation buttons (app.ui.SizeSelectContent's size selection, the
     * two buttons under 旋转): rows 16 左转90° and 17 右转90°, the localized rows next to that
     * dialog's 上传 / 取消 (14 / 15).
     */
    @JvmField
    val rotateLeftLabel: Function3<RowScope, Composer, Int, Unit> = buttonLabel(16)

    @JvmField
    val rotateRightLabel: Function3<RowScope, Composer, Int, Unit> = buttonLabel(17)

    /**
     * The upload image dialog's 上传 button (row 14), which sends the bitmap to the device
     * (app.ui.UpgradeRiskContent kind 2, StateUpdateLambda kind 7).
     */
    @JvmField
    val uploadLabel: Function3<RowScope, Composer, Int, Unit> = buttonLabel(14)

    /** The font draft's name field label: 名称 (FontActionHandler kind 14). */
    @JvmField
    val nameLabel: ComposableLambda = composableLambdaInstance(-1538704311, false, FontActionHandler(14))

    /** The description field label of the font draft and of the project settings: 描述 (GUESS). */
    @JvmField
    val descriptionLabel: Function2<Composer, Int, Unit> = fieldLabel("\u63cf\u8ff0")

    /** The project settings' name field label (app.editor.ContentLambda): 标题, as EditorScreens' info dialog. */
    @JvmField
    val titleLabel: Function2<Composer, Int, Unit> = fieldLabel("\u6807\u9898")

    private fun fieldLabel(text: String): Function2<Composer, Int, Unit> {
        val content: @Composable () -> Unit = { Text(StringResources.localized(text)) }
        return (content as Any) as Function2<Composer, Int, Unit>
    }
}
