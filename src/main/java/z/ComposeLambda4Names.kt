package z

/**
 * The layer block of app/ui/ComposeLambda4.kt's default kind (z.s_2 kind 8, R8's merged lambda
 * class, a graphicsLayer block over the padded status column): its body is in no file.
 */
fun s_2(kind: Int): (Any?) -> Any? = {
    throw IllegalStateException("ComposeLambda4's default kind is not written: z.s_2 kind $kind, the status column's layer block, is in no file")
}
