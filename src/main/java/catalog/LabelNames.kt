package catalog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Publish
import vector.VectorIcon

/** The material icons app.ui9.ComposeContentLambda draws under this name. */
object IconCatalog {
    /** Icons.Filled.Edit (ComposeContentLambda kinds 6 and 19). */
    @JvmStatic
    fun getEditIcon(): VectorIcon = VectorIcon(Icons.Filled.Edit)

    /** Icons.Filled.Publish (kind 12, the centred publish icon). */
    @JvmStatic
    fun getPublishIcon(): VectorIcon = VectorIcon(Icons.Filled.Publish)
}
