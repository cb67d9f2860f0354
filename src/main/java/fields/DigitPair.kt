package fields

/**
 * Two decoded digits and the bit position after them (ZXing's DecodedNumeric, package-private);
 * 10 stands for a terminator rather than a digit.
 */
class DigitPair(@JvmField val newPosition: Int, @JvmField val firstDigit: Int, @JvmField val secondDigit: Int)
