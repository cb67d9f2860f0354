package app.ble.connection

import androidx.compose.runtime.Composer

/** Composer.changedInstance as app/ble/connection/ContentLambda3.kt names it (R8's i). */
internal fun Composer.i(value: Any?): Boolean = changedInstance(value)
