package y0

/**
 * R8's y0.i1_2 (trailingIconColor): material3 1.5.0-alpha18's chip trailing slot (ChipKt's private
 * AnimatingChipContent_lRyMtFw$lambda$0$0$2$0, key -1090690805, javap; R8 folded its trailing icon),
 * app.ble.connection.ProgressLayoutLambda's AnimatedVisibility content. Its body is a Box over
 * ChipKt's private `trailingContent-RPmYEkk(trailingIcon, color)` kept by its private
 * `rememberRetainedState`, which no caller can reach: it throws.
 */
class i1_2(private val color: Long) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = throw IllegalStateException(
        "y0.i1_2 is not written: material3 1.5.0-alpha18 ChipKt's private trailingContent-RPmYEkk and rememberRetainedState (javap)",
    )
}
