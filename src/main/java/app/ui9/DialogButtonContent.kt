package app.ui9

import e1.n0_2
import w.v1_2
import app.ble.connection.bd

/**
 * Only kind 0 shows "知道了"; any other value, negative ones included, shows "取消".
 */
class DialogButtonContent(@JvmField val kind: Int) :
    Function3<v1_2, n0_2, Int, Unit> {

    override fun invoke(p1: v1_2, p2: n0_2, p3: Int): Unit {
        when (kind) {
            0 -> {
                // The second argument is false only when p3 has bit 4 set and bit 0 clear, for
                // example 0x10; 0x11 and 0x00 both give true.
                if (p2.R(p3 and 1, (p3 and 0x11) != 16)) {
                    bd.b("知道了", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        p2, 6, 0, 262142)
                } else {
                    p2.U()
                }
            }

            else -> {
                if (p2.R(p3 and 1, (p3 and 0x11) != 16)) {
                    bd.b("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        p2, 6, 0, 262142)
                } else {
                    p2.U()
                }
            }
        }
    }
}
