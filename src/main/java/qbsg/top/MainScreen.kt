package qbsg.top

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose.lambda.LambdaDispatcher

/**
 * The app's root. Its compiled body is LambdaDispatcher kind 28: the theme from the settings, the
 * edge-to-edge effect, LocalLabelRenderer, then Content().
 */
@Composable
fun MainScreen(activity: MainActivity) {
    LambdaDispatcher(28, activity).invoke(currentComposer, 0)
}
