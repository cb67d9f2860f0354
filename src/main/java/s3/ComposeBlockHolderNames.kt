package s3

/** Constraints (s3.a_2) and LayoutDirection (s3.m_2). */
typealias a_2 = androidx.compose.ui.unit.Constraints

typealias m_2 = androidx.compose.ui.unit.LayoutDirection

/** IntSize (s3.l_2): as a type (ComposeBlockHolder kind 0's content size) and, through its constructor, from its packed value (jc kind 3's pointer scope size). */
typealias l_2 = androidx.compose.ui.unit.IntSize
