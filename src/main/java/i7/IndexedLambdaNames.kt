package i7

/** kotlin.text.StringsKt (i7.i_2) as app.ble.connection.IndexedLambda kind 25 calls it: B0 = padStart with '0'. */
object i_2 {
    fun B0(length: Int, text: String): String = text.padStart(length, '0')
}
