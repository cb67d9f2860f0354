package d1

/** material3 tokens ComposeBlockHolder kinds 4 and 8 read (d1.w0.a a sheet width, d1.t0.d a shape key); not identified. */
object w0 {
    val a: Float get() = throw IllegalStateException("ComposeBlockHolder kind 4 is not written: d1.w0.a, a material3 sheet token")
}

object t0 {
    val d: Any get() = throw IllegalStateException("ComposeBlockHolder kind 8 is not written: d1.t0.d, a material3 ShapeKeyTokens entry")
}
