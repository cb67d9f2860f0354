/*
 * Runs a content lambda as a three-argument function of a scope, an n0_2 and an int flags word,
 * with the branch chosen by kind. Kinds 0 and 2 to 6 call content only when composer.R, given bits
 * of flags, returns true, and otherwise call U. Kind 1 wraps content in a new kind-5 slot and
 * passes it on, and kind 7 uses the scope as a Boolean to pick between o1_2.p_3 and content.
 */
package app.ui7

import e1.n0_2
import o1.l_2
import app.ble.connection.hc
import app.ble.connection.o1_2
import app.ble.connection.v6_2

class ContentSlot(
    val kind: Int,
    val content: (n0_2, Int) -> Unit
) : Function3<Any?, n0_2, Int, Unit> {
    override fun invoke(scope: Any?, composer: n0_2, flags: Int) {
        if (kind == 0) {
            // The second argument is false only when bit 0x10 is set and bit 0x01 is clear: flags
            // 16 gives 16, so false, while flags 17 gives 17, so true.
            if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                content.invoke(composer, 0)
            } else {
                composer.U()
            }
            return
        } else if (kind == 1) {
            // Kind 1 does not call content itself; the kind-5 slot it builds applies the same
            // flags test when invoked.
            v6_2.h(l_2.d(-337993913, ContentSlot(5, content), composer), composer, 6)
            return
        } else if (kind == 2) {
            if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                content.invoke(composer, 0)
            } else {
                composer.U()
            }
            return
        } else if (kind == 3) {
            if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                content.invoke(composer, 0)
            } else {
                composer.U()
            }
            return
        } else if (kind == 4) {
            if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                content.invoke(composer, 0)
            } else {
                composer.U()
            }
            return
        } else if (kind == 5) {
            if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                content.invoke(composer, 0)
            } else {
                composer.U()
            }
            return
        } else if (kind == 6) {
            if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                content.invoke(composer, 0)
            } else {
                composer.U()
            }
            return
        } else if (kind != 7) {
            if (composer.R(flags and 1, (flags and 0x11) != 16)) {
                hc.c(content, composer, 0)
            } else {
                composer.U()
            }
            return
        }
        // Reached only for kind 7; a scope that is not a Boolean throws ClassCastException here.
        val visible = scope as Boolean
        var changed = flags
        // When neither bit 2 nor bit 4 is set, one is added from composer.h(visible): 4 if it
        // returns true, 2 otherwise.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.h(visible)) 4 else 2
        }
        // The mask widens to 0x13 against 18: changed 18 or 22 both give 18, so false, while 20
        // gives 16, so true.
        if (composer.R(changed and 1, (changed and 0x13) != 18)) {
            if (visible) {
                // Each branch passes its own constant to a0 before its call, and both are followed
                // by q(false).
                composer.a0(1815547362)
                o1_2.p_3.invoke(composer, 0)
            } else {
                composer.a0(1815548036)
                content.invoke(composer, 0)
            }
            composer.q(false)
        } else {
            composer.U()
        }
    }
}
