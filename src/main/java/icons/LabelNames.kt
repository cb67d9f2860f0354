package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Description
import vector.VectorIcon

/** The material icons app.ui9.ComposeContentLambda draws under this name. */
object MainIcons {
    // GUESS: the icon (kind 13, a document beside the template list).
    @JvmStatic
    fun getDocIcon(): VectorIcon = VectorIcon(Icons.Filled.Description)

    /** Icons.Filled.Add (kinds 14 and 15). */
    @JvmStatic
    fun getAddIcon(): VectorIcon = VectorIcon(Icons.Filled.Add)

    /** Icons.AutoMirrored.Filled.ArrowBack (kind 18). */
    @JvmStatic
    fun getBackIcon(): VectorIcon = VectorIcon(Icons.AutoMirrored.Filled.ArrowBack)
}
