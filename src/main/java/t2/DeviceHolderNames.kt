package t2

import androidx.compose.ui.layout.ContentScale

/** ContentScale.Companion (t2.h_2): b = Fit (foundation Image's default scale). */
object h_2 {
    val b: ContentScale get() = ContentScale.Fit
}
