package app.util

import app.action.LambdaDispatcherKinds
import app.font.FontWeightValue

/** LambdaDispatcher kind 23: ui-text's internal TypefaceHelperMethods' style of a weight and style. */
object TypefaceStyles {
    fun styleOf(@Suppress("UNUSED_PARAMETER") weight: FontWeightValue, @Suppress("UNUSED_PARAMETER") style: Int): Int =
        LambdaDispatcherKinds.notWritten(23, "ui-text's internal getAndroidTypefaceStyle")
}
