package u1

import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

/** ZIndexElement's constructor (u1.u_2(zIndex)): ElementPanelContent's layer and tree panel. */
fun u_2(zIndex: Float): Modifier = Modifier.zIndex(zIndex)
