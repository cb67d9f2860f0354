@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.NoteAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The 本地 tab's "新建模板" button label (ContentLambda2's ExtendedFloatingActionButton text). */
val actionButtonText: @Composable () -> Unit = { Text("新建模板") }

/** Its icon: AutoMirrored.Filled.NoteAdd (ComposeContentLambda builds the same vector). */
val actionButtonIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.NoteAdd, contentDescription = null) }
