@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass

package app.ui9

import androidx.compose.runtime.Composable

/** The 本地 tab's "新建模板" button label (ContentLambda2's ExtendedFloatingActionButton text): ComposeContentLambda kind 17. */
val actionButtonText: @Composable () -> Unit = { ContentLabel(17) }

/** Its icon: AutoMirrored.Filled.NoteAdd as ComposeContentLambda kind 9 builds it. */
val actionButtonIcon: @Composable () -> Unit = { ContentLabel(9) }
