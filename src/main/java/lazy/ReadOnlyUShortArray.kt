/*
 * Presents a ShortArray as a read-only collection of UShortValue without copying it. Each read
 * wraps the raw short, and lookups compare against the wrapped raw short.
 */
package lazy

class ReadOnlyUShortArray(storage: ShortArray) :
    Collection<UShortValue> {
    /**
     * This is the caller's array itself, so later writes to it show through the collection.
     */
    val storage = storage

    override val size: Int
        get() = storage.size

    override fun isEmpty() = storage.isEmpty()

    override fun contains(element: UShortValue): Boolean {
        // The match is on the raw signed short, so a value printed as 65535 matches a stored -1.
        return storage.contains(element.value)
    }

    override fun containsAll(elements: Collection<UShortValue>): Boolean {
        // An element that is not a UShortValue at runtime yields false instead of a cast error.
        return (elements as Collection<*>).all { it is UShortValue && storage.contains(it.value) }
    }

    override fun iterator(): Iterator<UShortValue> {
        return object : Iterator<UShortValue> {
            var index = 0
            override fun hasNext() = index < storage.size
            /**
             * A new wrapper is allocated on every step.
             */
            override fun next() = UShortValue(storage[index++])
        }
    }

    // Compares the backing arrays by reference, while hashCode uses their content.
    override fun equals(other: Any?): Boolean {
        if (other !is ReadOnlyUShortArray) return false

        if (storage != other.storage) return false

        return true
    }

    override fun hashCode(): Int {
        return storage.contentHashCode()
    }

    override fun toString(): String {
        return "UShortArray(storage=${storage.contentToString()})"
    }
}
