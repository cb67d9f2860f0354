package n3

/** compose-ui-text's LocaleList (n3.b_2). */
typealias b_2 = androidx.compose.ui.text.intl.LocaleList
