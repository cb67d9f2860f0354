package a

/** R8's merged kotlin.ranges functions (a.a_2): o = coerceIn (ComposeBlockHolder's percentages). */
object a_2 {
    fun o(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)
}
