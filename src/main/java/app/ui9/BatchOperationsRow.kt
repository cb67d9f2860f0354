@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The 批量操作 row's trailing content (ActionBarLambda variant 0 hands it to iconListItem): an
 * arrow to the batch screen. GUESS: the icon; no file holds it.
 */
val batchOperationsContent: ComposableLambda = composableLambdaInstance(-1151337140, false, @Composable {
    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
} as Any)
