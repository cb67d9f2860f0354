package app.model

/**
 * LambdaDispatcher kind 6: a record copied with a captured value and a text. R8's copy (mask 93)
 * passes values for the record's second and sixth fields and keeps the others; R8 dropped the
 * first and seventh from the call, so only the five between are held here. No file holds the
 * record and no first-commit code names its fields: the names are GUESSes from the types the
 * copy passes (a value, a Long, two values, a text).
 */
data class ItemRecord(
    val value: Any?,
    val time: Long,
    val third: Any?,
    val fourth: Any?,
    val text: String,
) {
    companion object {
        /** R8's copy: a set bit of [default] (1 to 5, for the five fields in order) keeps the record's own value. */
        fun copy(
            record: ItemRecord,
            value: Any?,
            time: Long,
            third: Any?,
            fourth: Any?,
            text: String,
            default: Int,
        ): ItemRecord = ItemRecord(
            if (default and 2 != 0) record.value else value,
            if (default and 4 != 0) record.time else time,
            if (default and 8 != 0) record.third else third,
            if (default and 16 != 0) record.fourth else fourth,
            if (default and 32 != 0) record.text else text,
        )
    }
}
