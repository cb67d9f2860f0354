package decoding

/**
 * Where StateHolder.decodeSegment is in the bits (ZXing's CurrentParsingState, package-private):
 * the bit position and the mode, 1 numeric, 2 alphanumeric, 3 ISO/IEC 646.
 */
class Cursor {
    @JvmField
    var position: Int = 0

    @JvmField
    var mode: Int = 1
}
