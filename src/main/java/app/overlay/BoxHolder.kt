package app.overlay

import androidx.compose.runtime.Composer

/**
 * What app.ui.ComposeLambda2 kind 3 draws over its content, inside the box that reports its
 * coordinates: a composable member handed the box's dismiss action, called in compiled form
 * (`render(onDismiss, composer, 6)`). That call is all the first commit holds of it: no file
 * implements it and no caller makes kind 3, so what the overlay draws is not known.
 */
interface BoxHolder {
    fun render(onDismiss: () -> Unit, composer: Composer, changed: Int)
}
