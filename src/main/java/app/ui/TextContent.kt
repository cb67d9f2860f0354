package app.ui

import androidx.compose.runtime.Composer

/**
 * Text slot lambdas merged into one class: every kind draws [text] with material3 Text in the
 * default style (FileListKt: the dialog bodies, kinds 5 and 6, and FilterOptionItem's chip label,
 * kind 7; FirmwareFilterContent: a device chip's name, kind 14). invoke takes the composer and
 * the changed flags.
 */
class TextContent(val text: String, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            compose.TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
