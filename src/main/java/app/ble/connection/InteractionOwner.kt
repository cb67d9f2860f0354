package app.ble.connection

import androidx.compose.foundation.interaction.Interaction

/**
 * What GattCoroutine's interaction branch animates: material3's FloatingActionButtonElevationAnimatable
 * role (a class private to FloatingActionButton.kt): animate to the elevation of the latest
 * interaction, or to the default one when there is none.
 */
fun interface InteractionOwner {
    suspend fun animateElevation(target: Interaction?)
}
