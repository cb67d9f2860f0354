package app.hashing

/**
 * R8's outlined hash step (DeviceKey.hashCode): the boolean's hash (Boolean.hashCode: 1231 / 1237)
 * added to the running hash, times the multiplier, as a data class hashes a Boolean field
 * between others.
 */
object HashHelpers {
    @JvmStatic
    fun mix(hash: Int, multiplier: Int, flag: Boolean): Int = (hash + flag.hashCode()) * multiplier
}
