package app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.i18n.StringResources
import compose.IconKt
import compose.MaterialTheme
import compose.SpacerKt
import compose.TextKt

class DeviceButtonLambda(
    private val icon: ImageVector,
    private val isActive: Boolean,
    private val label: String,
    private val count: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * p1 is never read. p2 must be a Composer and p3 an Int, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val modifier = Modifier
            IconKt.Icon(icon, null, modifier.size(18f.dp), 0L, composer, 432, 8)
            SpacerKt.Spacer(modifier.width(8f.dp), composer, 6)
            var text = label
            // Both branches open a group with a different key and share the single endReplaceGroup() below,
            // so that call must stay outside the if.
            if (isActive) {
                composer.startReplaceGroup(-328253120)
                // Only active buttons add the count. Inactive ones show the label alone.
                text = StringResources.format("%s（%s 台）", arrayOf<Any?>(text, count), composer)
            } else {
                composer.startReplaceGroup(-328251683)
            }
            composer.endReplaceGroup()
            TextKt.Text(
                text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                MaterialTheme.getTypography(composer).labelLarge, composer, 0, 0, 131070,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
