package fields

/**
 * The outcome of one pass of StateHolder.decodeSegment (ZXing's BlockParsedResult,
 * package-private): the segment when the pass ended one, and whether it did.
 */
class SegmentResult(@JvmField val segment: Segment?, @JvmField val finished: Boolean) {
    constructor() : this(null, false)
}
