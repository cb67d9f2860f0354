package app.lazylist

import app.action.ActionThunkKinds

/** ActionThunk kind 8: a lazy list's content and item provider (foundation internal). */
abstract class ScreenContent private constructor()

class ScreenItemProvider(@Suppress("UNUSED_PARAMETER") context: Any?, @Suppress("UNUSED_PARAMETER") content: Any?, @Suppress("UNUSED_PARAMETER") keys: Any?) {
    init {
        ActionThunkKinds.notWritten(8, "the lazy list's item provider (foundation internal)")
    }
}
