package i2

import androidx.compose.foundation.gestures.DraggableAnchorsConfig

/** DraggableAnchorsConfig() (i2.d0_2; the argument is R8's). */
fun d0_2(@Suppress("UNUSED_PARAMETER") unused: Int): DraggableAnchorsConfig<Any?> = DraggableAnchorsConfig()
