package u1

/** Modifier (u1.q_2). */
typealias q_2 = androidx.compose.ui.Modifier
