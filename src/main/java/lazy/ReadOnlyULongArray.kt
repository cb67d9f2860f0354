/*
 * Presents a LongArray as a read-only collection of ULong without copying it. Each stored long is
 * reinterpreted bit for bit as a ULong on read, and ULong lookups are converted back the same way.
 */
package lazy

class ReadOnlyULongArray(storage: LongArray) :
    Collection<ULong> {
    /**
     * This is the caller's array itself, so later writes to it show through the collection.
     */
    val storage = storage

    override val size: Int
        get() = storage.size

    override fun isEmpty() = storage.isEmpty()

    override fun contains(element: ULong): Boolean {
        // The bit pattern is kept, so ULong.MAX_VALUE is found as -1L in storage.
        return storage.contains(element.toLong())
    }

    override fun containsAll(elements: Collection<ULong>): Boolean {
        // An element that is not a ULong at runtime makes the result false instead of raising a
        // cast error.
        return (elements as Collection<*>).all { it is ULong && storage.contains(it.toLong()) }
    }

    override fun iterator(): Iterator<ULong> {
        return object : Iterator<ULong> {
            var index = 0
            override fun hasNext() = index < storage.size
            /**
             * Each call returns the next slot's bits as a ULong and advances the index.
             */
            override fun next() = storage[index++].toULong()
        }
    }

    // Compares the backing arrays by reference, while hashCode uses their content.
    override fun equals(other: Any?): Boolean {
        if (other !is ReadOnlyULongArray) return false

        if (storage != other.storage) return false

        return true
    }

    override fun hashCode(): Int {
        return storage.contentHashCode()
    }

    override fun toString(): String {
        return "ULongArray(storage=${storage.contentToString()})"
    }
}
