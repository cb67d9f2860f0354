package i7

/** R8's merged kotlin.text functions (i7.i_2): x0 = isBlank; B0 = padStart with '0' (IndexedLambda kind 25). */
object i_2 {
    fun x0(text: CharSequence): Boolean = text.isBlank()

    fun B0(length: Int, text: String): String = text.padStart(length, '0')
}

/**
 * ComposeBlockHolder kind 2's payload: R8's class of material3 BasicAlertDialog's private content
 * lambda (d = its modifier, f = its content). Nothing in the program makes one; not written.
 */
class g_2 private constructor() {
    val d: Any get() = throw IllegalStateException("ComposeBlockHolder kind 2 is not written: i7.g_2.d, BasicAlertDialog's private content lambda")
    val f: Any get() = throw IllegalStateException("ComposeBlockHolder kind 2 is not written: i7.g_2.f, BasicAlertDialog's private content lambda")
}
