package z1

/** FocusRequester (z1.v_2). */
typealias v_2 = androidx.compose.ui.focus.FocusRequester

/** FocusManager (ResourceIconComposable kind 1 hands it on to the date picker's month list, y0.e3_2.g). */
typealias l_2 = androidx.compose.ui.focus.FocusManager
