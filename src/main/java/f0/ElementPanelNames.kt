package f0

/** RoundedCornerShape (f0.f_2): ElementPanelContent's root box shape. */
typealias f_2 = androidx.compose.foundation.shape.RoundedCornerShape
