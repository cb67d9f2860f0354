// maybeCachedBoxMeasurePolicy and ComposeUiNode are internal / @PublishedApi internal in Compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui4

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.editor.SwitchLambda
import app.ui.DispatchingConsumer
import app.ui2.MultiLambda

@Suppress("UNCHECKED_CAST")
fun LoginContent(
    modifier: Modifier,
    viewModelKey: String,
    isLoading: Boolean,
    refreshKey: Int,
    desktopTokenInput: String,
    onDesktopTokenInputChange: (String) -> Unit,
    onOpenExternalLogin: () -> Unit,
    onSubmitDesktopToken: () -> Unit,
    onTokenCaptured: (String) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1107010400)
    val dirty = changed or (if (composer.changed(viewModelKey)) 32 else 16) or
            (if (composer.changed(isLoading)) 2048 else 1024) or
            (if (composer.changed(refreshKey)) 16384 else 8192) or
            (if (composer.changedInstance(onTokenCaptured)) 536870912 else 268435456)
    if (composer.shouldExecute((0x10002493 and dirty) != 268444818, dirty and 1)) {
        val empty = Composer.Empty
        var rememberedValue = composer.rememberedValue()
        if (rememberedValue === empty) {
            rememberedValue = { _: CreationExtras -> WebViewState() }
            composer.updateRememberedValue(rememberedValue)
        }

        val viewModelInitializer = rememberedValue as (CreationExtras) -> WebViewState
        val owner = compose.LocalViewModelStoreOwner.getCurrent(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val initializers = InitializerViewModelFactoryBuilder()
        initializers.addInitializer(WebViewState::class, viewModelInitializer)
        val applicationKey = compose.ViewModelKt.viewModel(
            WebViewState::class,
            owner,
            viewModelKey,
            initializers.build(),
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty,
            composer
        ) as WebViewState
        val context = composer.consume(LocalContext) as Context
        val updateCurrent = compose.SnapshotStateKt.rememberUpdatedState(onTokenCaptured, composer)

        val tokenEffectChanged = composer.changedInstance(applicationKey) or composer.changed(updateCurrent)
        var tokenEffect = composer.rememberedValue()
        if (tokenEffectChanged || tokenEffect === empty) {
            tokenEffect = SwitchLambda(9, applicationKey, updateCurrent)
            composer.updateRememberedValue(tokenEffect)
        }
        compose.EffectsKt.SideEffect(tokenEffect as () -> Any?, composer)

        val contextEffectChanged = composer.changedInstance(applicationKey) or composer.changedInstance(context)
        var contextEffect = composer.rememberedValue()
        if (contextEffectChanged || contextEffect === empty) {
            contextEffect = MultiLambda(12, applicationKey, context)
            composer.updateRememberedValue(contextEffect)
        }
        compose.EffectsKt.DisposableEffect(applicationKey, contextEffect as (androidx.compose.runtime.DisposableEffectScope) -> androidx.compose.runtime.DisposableEffectResult, composer)

        val hasActiveSession =
            applicationKey.loading.value || applicationKey.canGoBack.value || isLoading
        val fillMaxSize = Modifier.fillMaxSize()
        val boxModifier = modifier.then(fillMaxSize)
        val rememberBoxMeasurePolicy = maybeCachedBoxMeasurePolicy(
            Alignment.TopStart, false
        )
        val currentCompositeKeyHash = composer.compoundKeyHash.hashCode()
        val currentCompositionLocalMap = composer.currentCompositionLocalMap
        val materializeModifier = composer.materialize(boxModifier)
        val nodeConstructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }

        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        compose.Updater.set(
            setMeasurePolicy,
            composer,
            rememberBoxMeasurePolicy
        )

        val setCompositionLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        compose.Updater.set(
            setCompositionLocalMap,
            composer,
            currentCompositionLocalMap
        )

        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        compose.Updater.set(
            setCompositeKeyHash,
            composer,
            currentCompositeKeyHash
        )
        compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)

        val setModifier = ComposeUiNode.SetModifier
        compose.Updater.set(
            setModifier,
            composer,
            materializeModifier
        )

        val factoryChanged = composer.changedInstance(applicationKey)
        var webViewFactory = composer.rememberedValue()
        if (factoryChanged || webViewFactory === empty) {
            // The WebView factory (kotlinx.serialization.modules.a_2 kind 18, a merged lambda no
            // file holds). The state outlives this composition, so a WebView it still holds is
            // reused: its context wrapper is pointed at the new context and it leaves its old
            // parent. Otherwise a new one is made on a MutableContextWrapper, with JavaScript and
            // DOM storage on, the page client (loading flags) and the console client (the login
            // marker), and the state keeps both.
            webViewFactory = { factoryContext: Context ->
                val held = applicationKey.webView
                if (held != null) {
                    applicationKey.contextWrapper?.setBaseContext(factoryContext)
                    (held.parent as? android.view.ViewGroup)?.removeView(held)
                    held
                } else {
                    val wrapper = android.content.MutableContextWrapper(factoryContext)
                    val view = android.webkit.WebView(wrapper)
                    view.settings.javaScriptEnabled = true
                    view.settings.domStorageEnabled = true
                    view.webViewClient = WebPageClient(applicationKey)
                    view.webChromeClient = ConsoleMessageClient(applicationKey)
                    applicationKey.contextWrapper = wrapper
                    applicationKey.webView = view
                    view
                }
            }
            composer.updateRememberedValue(webViewFactory)
        }

        val updateChanged = composer.changedInstance(applicationKey) or ((dirty and 0xe000) == 16384)
        var webViewUpdate = composer.rememberedValue()
        if (updateChanged || webViewUpdate === empty) {
            webViewUpdate = DispatchingConsumer(applicationKey, refreshKey, 2)
            composer.updateRememberedValue(webViewUpdate)
        }

        compose.AndroidView_androidKt.AndroidView(
            webViewFactory as (Context) -> android.webkit.WebView,
            fillMaxSize,
            webViewUpdate as (android.webkit.WebView) -> Unit,
            composer,
            48
        )
        if (!hasActiveSession) {
            composer.startReplaceGroup(1339897256)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1339659889)
            val columnMeasurePolicy =
                maybeCachedBoxMeasurePolicy(
                    Alignment.Center,
                    false
                )
            val currentCompositeKeyHash2 =
                composer.compoundKeyHash.hashCode()
            val currentCompositionLocalMap2 =
                composer.currentCompositionLocalMap
            val materializeModifier2 =
                composer.materialize(
                    fillMaxSize
                )
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }

            compose.Updater.set(
                setMeasurePolicy,
                composer,
                columnMeasurePolicy
            )

            compose.Updater.set(
                setCompositionLocalMap,
                composer,
                currentCompositionLocalMap2
            )

            compose.Updater.set(setCompositeKeyHash, composer, currentCompositeKeyHash2)

            compose.Updater.set(
                setModifier,
                composer,
                materializeModifier2
            )

            compose.ProgressIndicatorKt.CircularProgressIndicator(
                null,
                compose.MaterialTheme.getColorScheme(composer).primary.value.toLong(),
                0f,
                0L,
                0,
                0f,
                composer,
                0,
                61
            )
            composer.endNode()
            composer.endReplaceGroup()
        }
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { scopeComposer, _ ->
            LoginContent(
                modifier, viewModelKey, isLoading, refreshKey, desktopTokenInput,
                onDesktopTokenInputChange, onOpenExternalLogin, onSubmitDesktopToken, onTokenCaptured,
                scopeComposer, changed or 1
            )
        }
    }
}

// Console message the login page emits on success; group 1 carries the captured value.
val LOGIN_SUCCESS_PATTERN = Regex("__LOGIN_SUCCESS_(.+)__")
