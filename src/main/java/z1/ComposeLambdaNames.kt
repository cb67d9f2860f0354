package z1

/** FocusRequester (z1.v_2). */
typealias v_2 = androidx.compose.ui.focus.FocusRequester
