package app.collect

/** R8's merged helpers (app.collect.y_2): d = Velocity(x, y) packed (x high, y low). */
object y_2 {
    fun d(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
