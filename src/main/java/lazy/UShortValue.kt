/*
 * Wraps a raw Short and treats it as unsigned from 0 to 65535 when ordering and printing, while
 * equality and hashing use the raw short.
 */
package lazy

class UShortValue(value: Short) : Comparable<UShortValue> {
    val value = value

    override operator fun compareTo(other: UShortValue): Int {
        // Masking to 16 bits makes a raw -1 (65535) sort above 1, unlike signed Short order.
        return (this.value.toInt() and 0xffff).compareTo(other.value.toInt() and 0xffff)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is UShortValue) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        // The same mask applies here, so a raw -1 prints as 65535.
        return "${(value.toInt() and 0xffff)}"
    }

    companion object
}
