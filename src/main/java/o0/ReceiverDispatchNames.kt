package o0

import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider

/**
 * ReceiverDispatch kind 1's receiver: foundation's TextContextMenuDataProvider (o0 is
 * androidx.compose.foundation.text.contextmenu.provider: e_2 TextContextMenuProvider, f_2
 * TextContextMenuProviderKt); kind 1 is AndroidTextContextMenuToolbarProvider's
 * observeAndGetData lambda, `{ dataProvider.data() }`.
 */
typealias d_2 = TextContextMenuDataProvider

/** TextContextMenuDataProvider.data(). */
fun TextContextMenuDataProvider.Z0(): Any? = data()
