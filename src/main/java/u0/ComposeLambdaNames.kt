package u0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.ui.graphics.vector.ImageVector

/** material-icons' caches and getters (u0.a_2): l = Filled.EditNote's cache, p() = Filled.Save. */
object a_2 {
    /** app.ui.ComposableSingletons kind 17's cached Filled.AddPhotoAlternate (built there once). */
    @JvmField
    var b: ImageVector? = null

    /** Filled.ContentCopy (app.ui.ComposableSingletons kind 5, 复制). */
    fun f(): ImageVector = Icons.Filled.ContentCopy

    /** jc kind 6's cached Filled.CallToAction (built there once). */
    @JvmField
    var d: ImageVector? = null

    /** Filled.Favorite (jc's default kind: a liked template). */
    fun i(): ImageVector = Icons.Filled.Favorite

    @JvmField
    var l: ImageVector? = null

    fun p(): ImageVector = Icons.Filled.Save
}
