package m0

/**
 * The label lambda of app/ui/ComposeLambda4.kt kind 7's chips (m0.r_2 kind 4 over an
 * options.SortOption): its body is in no file (what a SortOption shows is not named).
 */
@Suppress("UNUSED_PARAMETER")
fun r_2(kind: Int, option: Any?): Any =
    throw IllegalStateException("ComposeLambda4 kind 7 is not written: m0.r_2 kind $kind, a sort chip's label, is in no file")
