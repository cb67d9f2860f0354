package app.ble.ui

import app.components.SettingsItemContent
import app.model.ResultEvent
import app.ui9.SettingsGroupBuilder
import qbsg.top.ble.data.BleDeviceInfo

/**
 * Filter callback for settings; kind selects the behaviour.
 */
class SettingsFilterCallback(
    val kind: Int,
    val queryState: e1.j1_2,
    val filterState: e1.j1_2,
) : a7.c_2<Any?, Any?> {
    /**
     * The two states hold different values per kind: a flag and a query in kind 0, a position and
     * a size in kind 2, and the hex text and null in kind 3.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val info = value as BleDeviceInfo
                val filterEnabled = queryState.getValue() as Boolean
                var matches = true
                if (filterEnabled) {
                    val query: e1.a3_2 = filterState
                    if (!i7.i_2.x0(query.getValue() as String)
                        && !i7.i_2.o0(info.name, query.getValue() as String, true)
                    ) {
                        matches = false
                    }
                }
                // Kind 0 returns a Boolean instead of p6.a0_2.a. With filtering off, every device
                // matches.
                return matches
            }
            1 -> {
                // Any non-null event clears both states; null leaves them unchanged.
                if (value as ResultEvent? != null) {
                    queryState.setValue(null)
                    filterState.setValue(null)
                }
                return p6.a0_2.a
            }
            2 -> {
                val coordinates = value as t2.u_2
                val position = coordinates.r0(0L)
                val offset = a2.b_2(position)
                queryState.setValue(offset)
                val size = coordinates.o0()
                val intSize = s3.l_2(size)
                filterState.setValue(intSize)
            }
            3 -> {
                val text = value as String
                // Accept the input only when every character is a hexadecimal digit
                var i = 0
                while (i < text.length) {
                    val ch = text[i]
                    // ':' follows '9', so the first range is '0'-'9'; 'g' and 'G' likewise end the
                    // letter ranges at 'f' and 'F'. An empty string passes and is stored.
                    if ('0' <= ch && ch < ':' || 'a' <= ch && ch < 'g' || 'A' <= ch && ch < 'G') {
                        i++
                        continue
                    }
                    // Rejected text leaves both states unchanged.
                    return p6.a0_2.a
                }
                queryState.setValue(text)
                filterState.setValue(null)
                return p6.a0_2.a
            }
            else -> {
                val group = value as SettingsGroupBuilder
                val content = SettingsItemContent(5, queryState, filterState)
                SettingsGroupBuilder.addItem(group, o1.f_2(1592748939, true, content))
            }
        }
        return p6.a0_2.a
    }
}
