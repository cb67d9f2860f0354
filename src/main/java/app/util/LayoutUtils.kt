package app.util

import app.action.ActionThunkKinds

/** ActionThunk kinds 19 and 25: a position packed in a Long, a list's last index. */
object LayoutUtils {
    fun packToLong(@Suppress("UNUSED_PARAMETER") value: Any?): Long =
        ActionThunkKinds.notWritten(19, "the text layout's packed position (foundation internal)")

    fun lastIndex(list: List<*>): Int = list.lastIndex
}
