package app.render

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The LabelRenderer of the composition: the app's root (LambdaDispatcher kind 28, MainScreen's
 * body) provides one made from the context; label previews read it (ClockScreens).
 */
val LocalLabelRenderer = staticCompositionLocalOf<LabelRenderer> {
    error("No LabelRenderer provided: the app's root provides LocalLabelRenderer")
}
