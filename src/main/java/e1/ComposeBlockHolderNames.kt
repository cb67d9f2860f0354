package e1

/** State (e1.c0_2, the snapshot state ComposeBlockHolder kind 0 reads a value from). */
typealias c0_2 = androidx.compose.runtime.State<*>
