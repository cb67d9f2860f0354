@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.localizedString

/**
 * The two confirm-row buttons' labels of app.activation.ProvisionContent kinds 1 and 2 (each
 * closes its dialog state, then runs its action). GUESS: their words; no file holds them.
 */
val secondaryLabel: @Composable RowScope.() -> Unit = { Text(localizedString("取消")) }

/** The primary-coloured one. GUESS: its word. */
val primaryLabel: @Composable RowScope.() -> Unit = { Text(localizedString("确定")) }
