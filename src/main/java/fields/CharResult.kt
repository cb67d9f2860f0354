package fields

/** One decoded character and the bit position after it (ZXing's DecodedChar, package-private). */
class CharResult(@JvmField val newPosition: Int, @JvmField val value: Char)
