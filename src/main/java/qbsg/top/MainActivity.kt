/*
 * Starts the main screen. It first initialises the native activation manager and stores the device
 * id it reports. It then marks the app as activated or not from the saved activation code, and
 * refreshes the EPD session. Finally it shows `MainScreen` in a `ComposeView`. This relies on
 * `MainApp.onCreate` having already filled `AppContainer.instance` and `MainApp.instance`.
 */
package qbsg.top

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import app.update.AppContainer
import app.update.AppScopeHolder
import app.update.getMainApp
import io.github.bszapp.dzjq42.R
import qbsg.top.activation.ActivationManager

class MainActivity : ComponentActivity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val lifecycleScope = AppScopeHolder.appScope

        val instance = AppContainer.instance
        val tokenProvider = instance.preferences

        val application = getMainApp()
        // The value is discarded, but reading this `lateinit` property throws if
        // `MainApp.onCreate` has not set it.
        MainApp.instance
        val nativeManager = ActivationManager.INSTANCE
        nativeManager.nativeInit(application)
        val deviceId = nativeManager.nativeGetDeviceId()
        tokenProvider.mutableDeviceId.value = deviceId

        val prefs = tokenProvider.stateHolder.provider.prefs

        // A missing key or a null value both become an empty string, which the next check treats
        // as not activated.
        val activationCode = prefs.getString("activation_code", "") ?: ""
        // Because `&&` short-circuits, an empty code never reaches `nativeChecksumOk`. Activation
        // is set to true only when both checks pass; otherwise it is set to false explicitly.
        if (activationCode.isNotEmpty() && nativeManager.nativeChecksumOk(activationCode)) {
            nativeManager.nativeActivate(activationCode)
            tokenProvider.mutableActivated.value = true
        } else {
            tokenProvider.mutableActivated.value = false
        }

        AppContainer.instance.epdSessionManager.refresh()

        val composable: @Composable () -> Unit = { MainScreen(this) }
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Reuse the ComposeView if the content view already holds one
        val existing = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView
        // The reuse path returns early. It skips the view-tree owner setup and `setContentView`
        // because that view is already attached.
        if (existing != null) {
            existing.setParentCompositionContext(null)
            existing.setContent(composable)
            return
        }
        val composeView = ComposeView(this)
        composeView.setParentCompositionContext(null)
        composeView.setContent(composable)
        val decorView = window.decorView
        // Each owner is set only when none is found, so owners that already exist are never
        // replaced. Compose needs a lifecycle owner in the view tree to compose once the view is
        // attached.
        if (decorView.findViewTreeLifecycleOwner() == null) {
            decorView.setViewTreeLifecycleOwner(this)
        }
        if (decorView.findViewTreeViewModelStoreOwner() == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this)
        }
        if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
        setContentView(composeView, layoutParams)
    }

}
