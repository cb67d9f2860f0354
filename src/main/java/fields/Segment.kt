package fields

/**
 * A decoded run of text and the bit position after it (ZXing's DecodedInformation,
 * package-private). remaining is set when a single digit is left over for the next segment, in
 * remainingValue.
 */
class Segment private constructor(
    @JvmField val newPosition: Int,
    @JvmField val newString: String,
    @JvmField val remainingValue: Int,
    @JvmField val remaining: Boolean
) {
    constructor(newPosition: Int, newString: String) : this(newPosition, newString, 0, false)

    constructor(newString: String, newPosition: Int, remainingValue: Int) :
        this(newPosition, newString, remainingValue, true)
}
