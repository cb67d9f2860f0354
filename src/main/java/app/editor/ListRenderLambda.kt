package app.editor

import app.sections.SectionItemContent
import okio.internal.b_2

/**
 * The behaviour depends on kind. 0 registers all items, 1 maps an index to its section key, and
 * any other value picks a pair by move direction.
 */
class ListRenderLambda(val kind: Int, val items: List<Any?>) : Function1<Any?, Any?> {
        override fun invoke(value: Any?): Any? = when (kind) {
            0 -> {
                val scope = value as y.h_2
                y.h_2.t(
                    scope, items.size, ListRenderLambda(1, items),
                    o1.f_2(145707397, true, SectionItemContent(1, items)),
                    4,
                )
                Unit
            }
            // value must be an Int index within items, and the item must be an EditorSection.
            1 -> (items[value as Int] as EditorSection).key
            else -> {
                val scope = value as m.v_2
                // indexOf gives -1 for an item that is not in the list, so a missing item takes
                // part in the comparison as -1.
                val from = items.indexOf(scope.a())
                val to = items.indexOf(scope.c())
                // Only a strictly forward move uses the first pair. Equal indices take the second
                // pair.
                if (to > from) {
                    m.k0_2(
                        m.u0_2.i(b_2(13)),
                        m.u0_2.k(b_2(14))
                    )
                } else {
                    m.k0_2(
                        m.u0_2.i(b_2(15)),
                        m.u0_2.k(b_2(13))
                    )
                }
            }
        }
    }
