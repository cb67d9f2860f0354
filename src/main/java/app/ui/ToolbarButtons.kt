package app.ui

import actions.StateActions
import app.editor.TemplateEditorUiState
import app.i18n.StringResources
import widgets.ActionButton
import app.ble.connection.bd

/**
 * caseId 0 expects textState to hold a String, while any other caseId expects a
 * TemplateEditorUiState. The same field carries different types depending on the case.
 */
class ToolbarButtons(
    @JvmField val caseId: Int,
    @JvmField val textState: e1.j1_2,
) : a7.f_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseId) {
            0 -> {
                val scope = p1 as w.v1_2
                val composer = p2 as e1.n0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // The clear button appears only for non-empty text. The empty branch still
                    // opens and closes its own a0 key, so both branches keep a matching group.
                    if ((textState.value as String).length > 0) {
                        composer.a0(-32226890)
                        // Build the clear icon once and cache it
                        var clearIcon = u3.a_2.e
                        if (clearIcon == null) {
                            // Static field u3.a_2.e holds the cached vector. The points draw two
                            // crossed strokes inside a 24 by 24 viewport.
                            val builder = i2.e_2("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fill = b2.d1_2(b2.x_2.b)
                            val path = i2.g_2(0)
                            path.h(19.0f, 6.41f)
                            path.f(17.59f, 5.0f)
                            path.f(12.0f, 10.59f)
                            path.f(6.41f, 5.0f)
                            path.f(5.0f, 6.41f)
                            path.f(10.59f, 12.0f)
                            path.f(5.0f, 17.59f)
                            path.f(6.41f, 19.0f)
                            path.f(12.0f, 13.41f)
                            path.f(17.59f, 19.0f)
                            p.p1_2.y(path, 19.0f, 17.59f, 13.41f, 12.0f)
                            i2.e_2.d(builder, path.a, fill, 14336)
                            clearIcon = builder.e()
                            u3.a_2.e = clearIcon
                        }
                        val contentDescription = StringResources.get("清除", emptyArray<Any>(), composer)
                        var onClick = composer.O()
                        // StateActions is created only when O() returns the sentinel, then stored
                        // with k0. Later passes reuse the same click handler.
                        if (onClick === e1.n_2.a) {
                            onClick = StateActions(textState, 29)
                            composer.k0(onClick)
                        }
                        ActionButton(
                            clearIcon, contentDescription, onClick as a7.a_2, null, false, 0L, null, 0, null, null, null,
                            composer, 384, 0, 4088
                        )
                        composer.q(false)
                    } else {
                        composer.a0(-31947239)
                        composer.q(false)
                    }
                } else {
                    composer.U()
                }
            }
            else -> {
                val scope = p1 as w.v1_2
                val composer = p2 as e1.n0_2
                val changed = p3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    bd.b(
                        if ((textState.value as TemplateEditorUiState).isProjectFontSaveCancelling) "正在取消" else "取消",
                        null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.U()
                }
            }
        }
        return p6.a0_2.a
    }
}
