package app.resources

import app.ui5.DefaultProvider
import org.jetbrains.compose.resources.DrawableResource

/**
 * The app's generated compose-resources drawables (Res.drawable accessors, each a lazy value):
 * icon is drawable:icon (DefaultProvider kind 17), the app icon the settings page shows.
 */
object Drawables {
    val icon: Lazy<DrawableResource> = lazy { DefaultProvider(17).invoke() as DrawableResource }
}
