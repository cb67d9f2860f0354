package app.ui

import app.ble.connection.a8_2
import app.ble.connection.bd
import app.ble.connection.c8_2
import app.ble.connection.e6_2
import app.ble.connection.g6
import app.ble.connection.oc

/**
 * Composable lambdas sharing one class: index 0 renders the firmware list area,
 * index 1 decorates a text field.
 */
class FirmwareListPanel : (Any?, Any?, Any?) -> Any? {
    /**
     * lambdaIndex fixes how the shared fields are read. Each constructor stores different types in
     * them, and invoke casts them back by the same index, so every field's type must match the
     * constructor that set it.
     */
    val lambdaIndex: Int
    val text: String?
    val loaded: Boolean
    val loading: Boolean
    val items: Any?
    val visibleItems: Any?
    val filtered: Boolean
    val content: (Any?, Any?) -> Any?
    val action: Function<*>
    val keyMap: Any?
    val valueMap: Any?
    val listener: Any?
    val secondListener: Any?

    constructor(
        text: String?,
        loaded: Boolean,
        loading: Boolean,
        items: l3.f0_2,
        visibleItems: u.l_2,
        filtered: Boolean,
        content: (Any?, Any?) -> Any?,
        action: (Any?, Any?) -> Any?,
        keyMap: (Any?, Any?) -> Any?,
        valueMap: (Any?, Any?) -> Any?,
        listener: oc,
        secondListener: b2.a1_2,
    ) {
        // In this form the fields named for list state carry the text-field decorator's arguments,
        // which are cast back in the index 1 branch of invoke.
        lambdaIndex = 1
        this.text = text
        this.loaded = loaded
        this.loading = loading
        this.items = items
        this.visibleItems = visibleItems
        this.filtered = filtered
        this.content = content
        this.action = action
        this.keyMap = keyMap
        this.valueMap = valueMap
        this.listener = listener
        this.secondListener = secondListener
    }

    constructor(
        loaded: Boolean,
        loading: Boolean,
        items: List<*>,
        text: String?,
        visibleItems: List<*>,
        action: () -> Any?,
        filtered: Boolean,
        keyMap: Map<*, *>,
        valueMap: Map<*, *>,
        listener: (Any?) -> Any?,
        content: (Any?, Any?) -> Any?,
        secondListener: (Any?) -> Any?,
    ) {
        lambdaIndex = 0
        this.loaded = loaded
        this.loading = loading
        this.items = items
        this.text = text
        this.visibleItems = visibleItems
        this.action = action
        this.filtered = filtered
        this.keyMap = keyMap
        this.valueMap = valueMap
        this.listener = listener
        this.content = content
        this.secondListener = secondListener
    }

    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        when (lambdaIndex) {
            0 -> {
                val items = this.items as List<*>
                val visibleItems = this.visibleItems as List<*>
                val action = this.action as () -> Any?
                val keyMap = this.keyMap as Map<*, *>
                val valueMap = this.valueMap as Map<*, *>
                val listener = this.listener as (Any?) -> Any?
                val secondListener = this.secondListener as (Any?) -> Any?
                scope as w.q_2
                val composerImpl = composer as e1.n0_2
                val changedFlags = flags as Int
                // changed is false only when the masked bits equal 16: flags 16 or 48 give false,
                // while 0, 1 or 17 give true.
                val changed = (changedFlags and 0x11) != 16
                val skipBit = changedFlags and 1
                if (composerImpl.R(skipBit, changed)) {
                    val modifier = u1.n_2.a
                    val loaded = this.loaded
                    val center = u1.b_2.e
                    // This reads as (loaded && !loading) || items not empty, so a list that
                    // already has items stays on screen during a reload. The spinner shows only
                    // when items is empty and either loaded is false or loading is still true.
                    if (loaded && !loading || !items.isEmpty()) {
                        val text = this.text
                        // When there are no items and text passes both checks, this branch wins
                        // over the empty-list message. Any item at all skips it.
                        if (text != null && !i7.i_2.x0(text) && items.isEmpty()) {
                            // Message with an action button below it
                            composerImpl.a0(2093063519)
                            val boxModifier = w.y1_2.c
                            val boxPolicy = w.o_2.d(center, false)
                            val boxKeyHash = composerImpl.T.hashCode()
                            val boxLocals = composerImpl.m()
                            val boxMaterialized = u1.a_2.c(composerImpl, boxModifier)
                            val factory = v2.g_2.b
                            composerImpl.d0()
                            if (composerImpl.S) {
                                composerImpl.l(factory)
                            } else {
                                composerImpl.n0()
                            }
                            val setPolicy = v2.g_2.f
                            e1.t_2.v(setPolicy, composerImpl, boxPolicy)
                            val setLocals = v2.g_2.e
                            e1.t_2.v(setLocals, composerImpl, boxLocals)
                            val setKeyHash = v2.g_2.g
                            e1.t_2.v(setKeyHash, composerImpl, boxKeyHash)
                            val updateKeyHash = v2.g_2.h
                            e1.t_2.r(updateKeyHash, composerImpl)
                            val setModifier = v2.g_2.d
                            e1.t_2.v(setModifier, composerImpl, boxMaterialized)
                            val columnModifier = w.c_2.z(modifier, 32)
                            val columnPolicy = w.t_2.a(w.i_2.g(12), u1.b_2.n, composerImpl, 54)
                            val columnKeyHash = composerImpl.T.hashCode()
                            val columnLocals = composerImpl.m()
                            val columnMaterialized = u1.a_2.c(composerImpl, columnModifier)
                            composerImpl.d0()
                            if (composerImpl.S) {
                                composerImpl.l(factory)
                            } else {
                                composerImpl.n0()
                            }
                            e1.t_2.v(setPolicy, composerImpl, columnPolicy)
                            e1.t_2.v(setLocals, composerImpl, columnLocals)
                            p.p1_2.v(columnKeyHash, composerImpl, setKeyHash, composerImpl, updateKeyHash)
                            e1.t_2.v(setModifier, composerImpl, columnMaterialized)
                            val themeLocal = g6.a
                            val style = (composerImpl.k(themeLocal) as e6_2).b.k
                            bd.b(text, null, (composerImpl.k(themeLocal) as e6_2).a.w, 0L, null, null, null, 0L, null,
                                0L, 0, false, 0, 0, style, composerImpl, 0, 0, 131066)
                            y0.o1_2.i(action, null, false, null, null, null, null, FirmwareSingletons.buttonContent,
                                composerImpl, 805306368, 510)
                            p.p1_2.p(composerImpl, true, true, false)
                        } else if (items.isEmpty()) {
                            composerImpl.a0(2093942059)
                            val boxModifier = w.y1_2.c
                            val boxPolicy = w.o_2.d(center, false)
                            val boxKeyHash = composerImpl.T.hashCode()
                            val boxLocals = composerImpl.m()
                            val boxMaterialized = u1.a_2.c(composerImpl, boxModifier)
                            val factory = v2.g_2.b
                            composerImpl.d0()
                            if (composerImpl.S) {
                                composerImpl.l(factory)
                            } else {
                                composerImpl.n0()
                            }
                            e1.t_2.v(v2.g_2.f, composerImpl, boxPolicy)
                            e1.t_2.v(v2.g_2.e, composerImpl, boxLocals)
                            e1.t_2.v(v2.g_2.g, composerImpl, boxKeyHash)
                            e1.t_2.r(v2.g_2.h, composerImpl)
                            e1.t_2.v(v2.g_2.d, composerImpl, boxMaterialized)
                            val message = h8.a_2.a("暂无云端固件", arrayOf<Any>(), composerImpl)
                            val themeLocal = g6.a
                            val style = (composerImpl.k(themeLocal) as e6_2).b.h
                            bd.b(message, null, (composerImpl.k(themeLocal) as e6_2).a.s, 0L, null, null, null, 0L,
                                null, 0L, 0, false, 0, 0, style, composerImpl, 0, 0, 131066)
                            composerImpl.q(true)
                            composerImpl.q(false)
                        } else if (visibleItems.isEmpty()) {
                            composerImpl.a0(2094387870)
                            val boxModifier = w.y1_2.c
                            val boxPolicy = w.o_2.d(center, false)
                            val boxKeyHash = composerImpl.T.hashCode()
                            val boxLocals = composerImpl.m()
                            val boxMaterialized = u1.a_2.c(composerImpl, boxModifier)
                            val factory = v2.g_2.b
                            composerImpl.d0()
                            if (composerImpl.S) {
                                composerImpl.l(factory)
                            } else {
                                composerImpl.n0()
                            }
                            e1.t_2.v(v2.g_2.f, composerImpl, boxPolicy)
                            e1.t_2.v(v2.g_2.e, composerImpl, boxLocals)
                            e1.t_2.v(v2.g_2.g, composerImpl, boxKeyHash)
                            e1.t_2.r(v2.g_2.h, composerImpl)
                            e1.t_2.v(v2.g_2.d, composerImpl, boxMaterialized)
                            val message: String
                            if (filtered) {
                                composerImpl.a0(1869211666)
                                message = h8.a_2.a("未找到匹配的固件", arrayOf<Any>(), composerImpl)
                            } else {
                                composerImpl.a0(1869212432)
                                message = h8.a_2.a("暂无云端固件", arrayOf<Any>(), composerImpl)
                            }
                            // Both message arms open with their own a0 key and share this one
                            // q(false), so neither arm may return early.
                            composerImpl.q(false)
                            val themeLocal = g6.a
                            val style = (composerImpl.k(themeLocal) as e6_2).b.h
                            bd.b(message, null, (composerImpl.k(themeLocal) as e6_2).a.s, 0L, null, null, null, 0L,
                                null, 0L, 0, false, 0, 0, style, composerImpl, 0, 0, 131066)
                            composerImpl.q(true)
                            composerImpl.q(false)
                        } else {
                            composerImpl.a0(2094933966)
                            w.c_2.a(
                                w.y1_2.c,
                                null,
                                o1.l_2.d(
                                    1585929358,
                                    FirmwareListItems(visibleItems, keyMap, valueMap, listener, content, secondListener),
                                    composerImpl
                                ),
                                composerImpl,
                                3078,
                                6
                            )
                            composerImpl.q(false)
                        }
                    } else {
                        // Still loading: centered progress indicator
                        composerImpl.a0(2092766570)
                        val boxModifier = w.y1_2.c
                        val boxPolicy = w.o_2.d(center, false)
                        val boxKeyHash = composerImpl.T.hashCode()
                        val boxLocals = composerImpl.m()
                        val boxMaterialized = u1.a_2.c(composerImpl, boxModifier)
                        val factory = v2.g_2.b
                        composerImpl.d0()
                        if (composerImpl.S) {
                            composerImpl.l(factory)
                        } else {
                            composerImpl.n0()
                        }
                        e1.t_2.v(v2.g_2.f, composerImpl, boxPolicy)
                        e1.t_2.v(v2.g_2.e, composerImpl, boxLocals)
                        e1.t_2.v(v2.g_2.g, composerImpl, boxKeyHash)
                        e1.t_2.r(v2.g_2.h, composerImpl)
                        e1.t_2.v(v2.g_2.d, composerImpl, boxMaterialized)
                        y0.o1_2.e(w.y1_2.m(modifier, 52), 0L, 0L, null, null, composerImpl, 6)
                        composerImpl.q(true)
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.U()
                }
            }
            else -> {
                // Index 1 reads the fields as the first constructor stored them. Here items,
                // visibleItems, listener and secondListener hold the decorator's transform,
                // source, styling and outline, not list data.
                val transform = this.items as l3.f0_2
                val source = this.visibleItems as u.l_2
                val firstSlot = this.action as (Any?, Any?) -> Any?
                val secondSlot = this.keyMap as (Any?, Any?) -> Any?
                val thirdSlot = this.valueMap as (Any?, Any?) -> Any?
                val styling = this.listener as oc
                val outline = this.secondListener as b2.a1_2
                val inner = scope as (Any?, Any?) -> Any?
                val composerImpl = composer as e1.n0_2
                var changedFlags = flags as Int
                // When neither bit of 6 is set, bit 4 or bit 2 is filled in from
                // composerImpl.i(inner), so the check below always sees one of them.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composerImpl.i(inner)) 4 else 2
                }
                // The second argument is false only when flags & 0x13 equals 18: flags 18 give
                // false, while 19 or 20 give true.
                if (composerImpl.R(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    val decorator = a8_2.a
                    // enabled and isError reuse the loaded and filtered fields. In this form they
                    // are the text field's flags, not list state.
                    val enabled = loaded
                    val isError = filtered
                    val decoration = o1.l_2.d(
                        -656940872,
                        c8_2(enabled, isError, source, styling, outline, 0),
                        composerImpl
                    )
                    // The shift moves the low flag bits into the 0x70 field, so 4 becomes 32 and 2
                    // becomes 16.
                    decorator.b(
                        text, inner, enabled, loading, transform, source, isError, content, firstSlot, secondSlot,
                        thirdSlot, styling, null, decoration, composerImpl, (changedFlags shl 3) and 0x70
                    )
                } else {
                    composerImpl.U()
                }
            }
        }
        return Unit
    }
}
