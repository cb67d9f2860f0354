package c1

/**
 * R8's c1.g_2 (leadingIconColor, leadingIcon): material3 1.5.0-alpha18's chip leading slot
 * (ChipKt's private AnimatingChipContent_lRyMtFw$lambda$0$0$0$0, key -181659180, javap; R8 dropped
 * its avatar), app.ble.connection.ProgressLayoutLambda's AnimatedVisibility content. Its body is a
 * Box over ChipKt's private `leadingContent-XO-JAsU(avatar, leadingIcon, color)` kept by its private
 * `rememberRetainedState`, which no caller can reach: it throws.
 */
class g_2(private val color: Long, private val content: Function2<*, *, *>?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = throw IllegalStateException(
        "c1.g_2 is not written: material3 1.5.0-alpha18 ChipKt's private leadingContent-XO-JAsU and rememberRetainedState (javap)",
    )
}
