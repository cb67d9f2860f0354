package app.settings.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// The members SettingsGroupContent.kt reads under their obfuscated names (its types are
// app.ble.connection.m1_2 = ColorScheme, ka = SheetState, la = SheetValue, d3.a0_2 =
// SemanticsPropertyReceiver).

/** ColorScheme's first fields in declaration order: a primary, b onPrimary, f secondary, g onSecondary. */
val ColorScheme.a: Color get() = primary
val ColorScheme.b: Color get() = onPrimary
val ColorScheme.f: Color get() = secondary
val ColorScheme.g: Color get() = onSecondary

/** SheetState.c() = currentValue, d() = hasPartiallyExpandedState (material3 ModalBottomSheet's semantics). */
fun SheetState.c(): SheetValue = currentValue
fun SheetState.d(): Boolean = hasPartiallyExpandedState

/** SemanticsPropertyReceiver.a(key, value) = set(key, value). */
fun <T> SemanticsPropertyReceiver.a(key: SemanticsPropertyKey<T>, value: T) = set(key, value)
