package s

/** Orientation (s.n2_2: app/ui/ComposeLambda4.kt kind 1 compares the pager's with Vertical). */
typealias n2_2 = androidx.compose.foundation.gestures.Orientation
