/*
 * Wraps a call to submitLogin as a one-argument function reference. The arity 1, the name and the
 * signature string passed to FunctionReferenceImpl describe it, while invoke supplies the four
 * captured values plus the token.
 */
package app.ui9

import androidx.compose.material3.SnackbarHostState
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope
import app.firmware.FirmwareViewModel
import app.stream.Repository

/** Reference to AccountScreen's local submitToken, bound to its screen state. */
class SubmitTokenRef(
    val viewModel: FirmwareViewModel,
    val accountManager: Repository,
    val scope: CoroutineScope,
    val snackbarState: SnackbarHostState,
) : FunctionReferenceImpl(
        1,
        Intrinsics.Kotlin::class.java,
        "submitToken",
        "AccountScreen\$submitToken(Lqbsg/top/ui/viewmodel/AccountScreenViewModel;Lqbsg/top/account/AccountManager;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material3/SnackbarHostState;Ljava/lang/String;)V",
        0,
    ),
    (String) -> Any? {

    override fun invoke(token: String): Any? {
        // Any value submitLogin returns is dropped, and invoke returns Unit.
        submitLogin(viewModel, accountManager, scope, snackbarState, token)
        return Unit
    }
}
