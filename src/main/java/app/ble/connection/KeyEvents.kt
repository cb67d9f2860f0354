@file:JvmName("KeyEventsKt")

package app.ble.connection

import android.view.KeyEvent

// The key-event tests MultiHandler kind 14 (a key handler: down runs one action, up the other)
// reads: a native event's action.

/** True for a key-down event. */
fun isDownKey(event: KeyEvent): Boolean = event.action == KeyEvent.ACTION_DOWN

/** True for a key-up event. */
fun isUpKey(event: KeyEvent): Boolean = event.action == KeyEvent.ACTION_UP
