package app.collect

/** Kotlin's LongArray.copyInto(destination, destinationOffset, startIndex, endIndex), argument for argument. */
object ArrayUtils {
    fun copyInto(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int): LongArray =
        source.copyInto(destination, destinationOffset, startIndex, endIndex)
}
