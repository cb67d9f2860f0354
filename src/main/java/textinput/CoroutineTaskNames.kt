package textinput

import app.ui.CoroutineTaskKinds
import geometry.Bounds

/** Kinds 3, 4 and 13 of app.ui.CoroutineTaskLambda: the text field's internal state (foundation). */
private const val FIELD = "the text field's internal state (LegacyTextFieldState)"

abstract class TextInputState private constructor() {
    val delegate: TextDelegate get() = CoroutineTaskKinds.notWritten(4, FIELD)
}

abstract class TextDelegate private constructor() {
    val style: Any? get() = CoroutineTaskKinds.notWritten(4, FIELD)
    val density: Any? get() = CoroutineTaskKinds.notWritten(4, FIELD)
    val fontResolver: Any? get() = CoroutineTaskKinds.notWritten(4, FIELD)
}

abstract class TextLayoutHolder private constructor() {
    val layout: TextLayout get() = CoroutineTaskKinds.notWritten(4, FIELD)
}

class LayoutText(val content: String)

class LayoutInput(val text: LayoutText)

abstract class TextLayout private constructor() {
    val input: LayoutInput get() = CoroutineTaskKinds.notWritten(4, FIELD)
    fun cursorRect(@Suppress("UNUSED_PARAMETER") offset: Int): Bounds = CoroutineTaskKinds.notWritten(4, FIELD)
}

class TextValueSource(@Suppress("UNUSED_PARAMETER") state: Any?, @Suppress("UNUSED_PARAMETER") kind: Int)

object TextInputSessions {
    fun endSession(@Suppress("UNUSED_PARAMETER") state: Any?): Unit = CoroutineTaskKinds.notWritten(3, FIELD)
}

object TextMeasure {
    fun defaultSize(@Suppress("UNUSED_PARAMETER") style: Any?, @Suppress("UNUSED_PARAMETER") density: Any?, @Suppress("UNUSED_PARAMETER") resolver: Any?): Long =
        CoroutineTaskKinds.notWritten(4, FIELD)
}

abstract class TextDragObserver private constructor()
