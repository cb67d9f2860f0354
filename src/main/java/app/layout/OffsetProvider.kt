package app.layout

import app.action.ActionThunkKinds

/** ActionThunk kind 19: a text layout's position resolver (foundation internal). */
abstract class OffsetProvider private constructor() {
    fun resolve(@Suppress("UNUSED_PARAMETER") position: Any?): Any? =
        ActionThunkKinds.notWritten(19, "the text layout's offset resolver (foundation internal)")
}
