package p

/** ScrollState (app/ble/connection/ContentLambda3.kt kind 0, a dropdown menu's column). */
typealias e2_2 = androidx.compose.foundation.ScrollState
