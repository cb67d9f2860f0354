package f7

/** kotlin.ranges' IntRange (ActionThunk kinds 4 and 8: a lazy layout's visible range). */
typealias d_2 = IntRange
