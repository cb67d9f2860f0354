package overscroll

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The holder OverscrollState's overscrollFlagProvider answers: overScrolling says whether the
 * content is pulled past its edge now (OverscrollState writes it only when it changes). A state,
 * so what reads it redraws.
 */
class ComposeScreens {
    var overScrolling: Boolean by mutableStateOf(false)
}
