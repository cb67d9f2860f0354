package t2

/** MeasureScope (t2.r0_2) and Measurable (t2.o0_2): app/ui/ComposeLambda4.kt kinds 12 and 14's layout blocks. */
typealias r0_2 = androidx.compose.ui.layout.MeasureScope

typealias o0_2 = androidx.compose.ui.layout.Measurable
