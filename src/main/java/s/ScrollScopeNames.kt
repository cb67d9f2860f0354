package s

/** foundation's ScrollScope (s.t2_2: the receiver of a fling's scrollBy). */
typealias t2_2 = androidx.compose.foundation.gestures.ScrollScope
