/*
 * An immutable pair of an index and a value. Two instances are equal only when both index and
 * value are equal, and a null value hashes as 0.
 */
package app.collect

class IndexedValue(val index: Int, val value: Any?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndexedValue) return false
        val that = other
        if (index != that.index) return false
        if (value != that.value) return false
        return true
    }

    override fun hashCode(): Int {
        // The index is weighted by 31 before the value's hash is added, so (1, a) and (a's hash,
        // 1) usually hash differently.
        return index.hashCode() * 31 + (value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "IndexedValue(index=$index, value=$value)"
    }
}
