package app.compat

/**
 * ProfileBridge's AppContext: compose-ui's `OffsetMapping` (transformedToOriginal /
 * originalToTransformed) under the copy's names, as material3's date field maps offsets around
 * its delimiters (`DateVisualTransformation$dateOffsetTranslator$1`).
 */
interface AppContext {
    fun toOriginalIndex(i: Int): Int

    fun toNewIndex(i: Int): Int
}
