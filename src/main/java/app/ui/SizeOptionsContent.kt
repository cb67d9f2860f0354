package app.ui

import androidx.compose.runtime.Composer
import app.editor.ClickHandler
import app.editor.EditorChips
import app.firmware2.ScreenSize

/**
 * The size selection's chip row (SizeSelectContent's default kind, the FlowRow under 尺寸选择):
 * kind 9 draws one chip per [options] entry, the one equal to [selected] selected; a tap hands
 * that size to [onSelect]. The same row as app.ui.ComposeLambda kind 9 draws over the upload
 * presets (ClickHandler kind 4, EditorChips.presetChip), here over the screen sizes themselves.
 */
class SizeOptionsContent(
    @JvmField val options: Any?,
    @JvmField val selected: Any?,
    @JvmField val onSelect: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            9 -> {
                val sizes = options as List<*>
                val selectedSize = selected as ScreenSize?
                val onSizeSelect = onSelect as (Any?) -> Unit
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    for (entry in sizes) {
                        val size = entry as ScreenSize
                        val invalid = composer.changed(onSizeSelect) or composer.changed(size)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = ClickHandler(4, onSizeSelect, size)
                            composer.updateRememberedValue(onClick)
                        }
                        EditorChips.presetChip(size.label(), selectedSize == size, onClick as () -> Unit, composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> throw IllegalStateException("SizeOptionsContent kind $kind is not written")
        }
        return Unit
    }
}
