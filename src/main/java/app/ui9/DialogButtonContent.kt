/*
 * Supplies the text inside a dialog button. kind 0 shows an acknowledgement label and any other
 * kind shows a cancel label, each composed only when the changed flags require it.
 */
package app.ui9

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import compose.TextKt

class DialogButtonContent(@JvmField val kind: Int) :
    Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(p1: RowScope, p2: Composer, p3: Int): Unit {
        // Every non-zero kind, negative ones included, falls through to the cancel label. Both
        // branches use the same skip test on (p3 and 0x11).
        when (kind) {
            0 -> {
                if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    TextKt.Text("知道了", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        p2, 6, 0, 262142)
                } else {
                    p2.skipToGroupEnd()
                }
            }

            else -> {
                if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    TextKt.Text("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        p2, 6, 0, 262142)
                } else {
                    p2.skipToGroupEnd()
                }
            }
        }
    }
}
