package y

/** foundation's LazyListState (y.t_2). */
typealias t_2 = androidx.compose.foundation.lazy.LazyListState
