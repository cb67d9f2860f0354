package o1

/** ComposableLambda (o1.f_2, a card's content). */
typealias f_2 = androidx.compose.runtime.internal.ComposableLambda
