package o3

private const val KIND_8 =
    "ComposeLambda4 kind 8 is not written: compose-ui-text's AndroidParagraphIntrinsics (its private resolvedTypefaces tracker, j) and the internal TypefaceResult.Immutable"

/**
 * The resolve-typeface lambda's owner (o3.c_2, d = its AndroidParagraphIntrinsics): compose-ui-text
 * code no caller can make; its member throws (kind 8 of app/ui/ComposeLambda4.kt).
 */
class c_2 private constructor() {
    val d: Any get() = throw IllegalStateException(KIND_8)
}

/**
 * AndroidParagraphIntrinsics as kind 8 reads it (o3.d_2): e = its fontFamilyResolver, j = its
 * private resolvedTypefaces tracker; no caller can make one.
 */
class d_2 private constructor() {
    val e: Any get() = throw IllegalStateException(KIND_8)

    var j: Any?
        get() = throw IllegalStateException(KIND_8)
        set(@Suppress("UNUSED_PARAMETER") value) = throw IllegalStateException(KIND_8)
}
