package app.graphics

/** compose-ui's ImageVector under the name app.activation.ProvisionScreenContent (kind 1) gives it ([real]). */
class ImageVector(@JvmField val real: androidx.compose.ui.graphics.vector.ImageVector)
