package i7

/** R8's merged kotlin.text functions (i7.i_2): x0 = isBlank; B0 = padStart with '0' (IndexedLambda kind 25). */
object i_2 {
    fun x0(text: CharSequence): Boolean = text.isBlank()

    fun B0(length: Int, text: String): String = text.padStart(length, '0')
}

/**
 * ComposeBlockHolder kind 2's payload: material3 1.5's BasicAlertDialog content
 * (DefaultBasicAlertDialogOverride.BasicAlertDialog$lambda$0, javap of 1.5.0-alpha13) takes the public
 * BasicAlertDialogOverrideScope (d = its modifier, f = its content: app/ble/connection/ComposeBlockHolderNames.kt,
 * the reader's package).
 */
typealias g_2 = androidx.compose.material3.BasicAlertDialogOverrideScope
