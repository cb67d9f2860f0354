package app.ui4

import android.content.Context
import app.editor.SwitchLambda
import app.ui.DispatchingConsumer
import app.ui2.MultiLambda
import e1.n0_2
import app.ble.connection.a9_2
import app.ble.connection.e6_2
import app.ble.connection.g6

@Suppress("UNCHECKED_CAST")
fun LoginContent(
    modifier: u1.q_2,
    viewModelKey: String,
    isLoading: Boolean,
    refreshKey: Int,
    desktopTokenInput: String,
    onDesktopTokenInputChange: (String) -> Unit,
    onOpenExternalLogin: () -> Unit,
    onSubmitDesktopToken: () -> Unit,
    onTokenCaptured: (String) -> Unit,
    composer: n0_2,
    changed: Int
) {
    composer.b0(1107010400)
    val dirty = changed or (if (composer.g(viewModelKey)) 32 else 16) or
            (if (composer.h(isLoading)) 2048 else 1024) or
            (if (composer.e(refreshKey)) 16384 else 8192) or
            (if (composer.i(onTokenCaptured)) 536870912 else 268435456)
    if (composer.R(dirty and 1, (0x10002493 and dirty) != 268444818)) {
        val empty = e1.n_2.a
        var rememberedValue = composer.O()
        if (rememberedValue === empty) {
            rememberedValue = okio.internal.b_2(12)
            composer.k0(rememberedValue)
        }

        val viewModelInitializer = rememberedValue as okio.internal.b_2
        val owner = u4.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val initializers = l.b_2(1)
        initializers.a(WebViewState::class, viewModelInitializer)
        val applicationKey = u2.b_2.q(
            WebViewState::class,
            owner,
            viewModelKey,
            initializers.b(),
            if (owner is androidx.lifecycle.k_2) (owner as b.l_2).e() else t4.a_2.b,
            composer
        ) as WebViewState
        val context = composer.k(w2.m0_2.b) as Context
        val updateCurrent = e1.t_2.t(onTokenCaptured, composer)

        val tokenEffectChanged = composer.i(applicationKey) or composer.g(updateCurrent)
        var tokenEffect = composer.O()
        if (tokenEffectChanged || tokenEffect === empty) {
            tokenEffect = SwitchLambda(9, applicationKey, updateCurrent)
            composer.k0(tokenEffect)
        }
        e1.h0_2.f(tokenEffect as () -> Unit, composer)

        val contextEffectChanged = composer.i(applicationKey) or composer.i(context)
        var contextEffect = composer.O()
        if (contextEffectChanged || contextEffect === empty) {
            contextEffect = MultiLambda(12, applicationKey, context)
            composer.k0(contextEffect)
        }
        e1.h0_2.a(applicationKey, contextEffect as MultiLambda, composer)

        val hasActiveSession =
            applicationKey.loading.value || applicationKey.canGoBack.value || isLoading
        val fillMaxSize = w.y1_2.c
        val boxModifier = modifier.c(fillMaxSize)
        val rememberBoxMeasurePolicy = w.o_2.d(
            u1.b_2.a, false
        )
        val currentCompositeKeyHash = java.lang.Long.hashCode(composer.T)
        val currentCompositionLocalMap = composer.m()
        val materializeModifier = u1.a_2.c(composer, boxModifier)
        val nodeConstructor = v2.g_2.b
        composer.d0()
        if (composer.S) {
            composer.l(nodeConstructor)
        } else {
            composer.n0()
        }

        val setMeasurePolicy = v2.g_2.f
        e1.t_2.v(
            setMeasurePolicy,
            composer,
            rememberBoxMeasurePolicy
        )

        val setCompositionLocalMap = v2.g_2.e
        e1.t_2.v(
            setCompositionLocalMap,
            composer,
            currentCompositionLocalMap
        )

        val setCompositeKeyHash = v2.g_2.g
        e1.t_2.v(
            setCompositeKeyHash,
            composer,
            currentCompositeKeyHash
        )
        val compositeKeyHashUpdate = v2.g_2.h
        e1.t_2.r(compositeKeyHashUpdate, composer)

        val setModifier = v2.g_2.d
        e1.t_2.v(
            setModifier,
            composer,
            materializeModifier
        )

        val factoryChanged = composer.i(applicationKey)
        var webViewFactory = composer.O()
        if (factoryChanged || webViewFactory === empty) {
            webViewFactory = kotlinx.serialization.modules.a_2(18, applicationKey)
            composer.k0(webViewFactory)
        }

        val updateChanged = composer.i(applicationKey) or ((dirty and 0xe000) == 16384)
        var webViewUpdate = composer.O()
        if (updateChanged || webViewUpdate === empty) {
            webViewUpdate = DispatchingConsumer(applicationKey, refreshKey, 2)
            composer.k0(webViewUpdate)
        }

        v3.j_2.a(
            webViewFactory as kotlinx.serialization.modules.a_2,
            fillMaxSize,
            webViewUpdate as DispatchingConsumer,
            composer,
            48
        )
        if (!hasActiveSession) {
            composer.a0(1339897256)
            composer.q(false)
        } else {
            composer.a0(1339659889)
            val columnMeasurePolicy =
                w.o_2.d(
                    u1.b_2.e,
                    false
                )
            val currentCompositeKeyHash2 =
                java.lang.Long.hashCode(
                    composer.T
                )
            val currentCompositionLocalMap2 =
                composer.m()
            val materializeModifier2 =
                u1.a_2.c(
                    composer,
                    fillMaxSize
                )
            composer.d0()
            if (composer.S) {
                composer.l(nodeConstructor)
            } else {
                composer.n0()
            }

            e1.t_2.v(
                setMeasurePolicy,
                composer,
                columnMeasurePolicy
            )

            e1.t_2.v(
                setCompositionLocalMap,
                composer,
                currentCompositionLocalMap2
            )

            p.p1_2.m(currentCompositeKeyHash2, composer, setCompositeKeyHash, composer, compositeKeyHashUpdate)

            e1.t_2.v(
                setModifier,
                composer,
                materializeModifier2
            )

            a9_2.a(
                null,
                (composer.k(g6.a) as e6_2).a.a,
                0f,
                0L,
                0,
                0f,
                composer,
                0,
                61
            )
            composer.q(true)
            composer.q(false)
        }
        composer.q(true)
    } else {
        composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = { scopeComposer, _ ->
            LoginContent(
                modifier, viewModelKey, isLoading, refreshKey, desktopTokenInput,
                onDesktopTokenInputChange, onOpenExternalLogin, onSubmitDesktopToken, onTokenCaptured,
                scopeComposer as n0_2, changed or 1
            )
        }
    }
}

// Console message the login page emits on success; group 1 carries the captured value.
val LOGIN_SUCCESS_PATTERN = Regex("__LOGIN_SUCCESS_(.+)__")
