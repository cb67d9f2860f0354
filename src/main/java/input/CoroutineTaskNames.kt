package input

import app.ui.CoroutineTaskKinds

/** Kinds 3 and 4 of app.ui.CoroutineTaskLambda: the text field's input types (foundation internal). */
abstract class ImeSettings private constructor()

abstract class InputService private constructor()

abstract class OffsetMap private constructor() {
    fun toTransformed(@Suppress("UNUSED_PARAMETER") offset: Int): Int = CoroutineTaskKinds.notWritten(4, "the text field's offset mapping")
}

abstract class TextValue private constructor() {
    val selection: Long get() = CoroutineTaskKinds.notWritten(4, "the text field's value")
}
