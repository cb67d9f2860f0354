package app.geometry

/** LambdaDispatcher kind 5: Size's minDimension over its packed value. */
object SizeOps {
    fun minDimension(packed: Long): Float =
        minOf(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
}
