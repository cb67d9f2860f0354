package app.scale

import androidx.compose.ui.layout.ContentScale

/** ContentScale.Companion (app.scale.ContentScales). */
object ContentScales {
    @JvmField val CROP: ContentScale = ContentScale.Crop
}
