package ui

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * A function that shows a short message in the current context (a toast); ActivationDialog calls
 * it with the "获取失败" text when a field of the form is empty.
 */
@Composable
fun rememberContextLauncher(): (String) -> Unit {
    val context = LocalContext.current
    return remember(context) { { text: String -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show() } }
}
