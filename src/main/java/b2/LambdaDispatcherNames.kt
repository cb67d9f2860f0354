package b2

import androidx.compose.ui.graphics.Path

/** ui-graphics' GraphicsContext (R8's b2.e0_2: a CacheDrawScope's graphics context, createGraphicsLayer = c()). */
typealias e0_2 = androidx.compose.ui.graphics.GraphicsContext

/** ui-graphics' Outline.Rectangle, Outline.Rounded and Outline.Generic (R8's b2.q0_2, r0_2, p0_2; their shape is f). */
typealias q0_2 = androidx.compose.ui.graphics.Outline.Rectangle

typealias r0_2 = androidx.compose.ui.graphics.Outline.Rounded

typealias p0_2 = androidx.compose.ui.graphics.Outline.Generic

/** ui-graphics' AndroidPath_androidKt (R8's b2.m_2): a() = Path(). */
object m_2 {
    @JvmStatic
    fun a(): Path = Path()
}
