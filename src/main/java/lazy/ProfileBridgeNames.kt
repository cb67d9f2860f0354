package lazy

/** The (index, constraints) pairs a grid line's prefetch info lists: Kotlin's Pair. */
typealias Pair = kotlin.Pair<Any?, Any?>
