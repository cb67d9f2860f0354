package y8

import androidx.compose.runtime.MutableState

/**
 * ComposeBlockHolder kind 11's payload (y8.q_2): the holder of the position state `e` that kind 11
 * sets from each drag change. Which library or program class it is is not identified; only `e` is
 * read.
 */
class q_2(@JvmField val e: MutableState<Any?>)
