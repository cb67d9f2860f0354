package app.ui9

import androidx.compose.ui.graphics.vector.ImageVector

/** A link opened through its URI [schema], with a web [fallbackUrl]. */
data class ExternalLink(
    val title: String,
    val description: String,
    val icon: ImageVector,
    val schema: String,
    val fallbackUrl: String,
)
