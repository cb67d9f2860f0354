package g8

/**
 * g8.h_2.c and .d, the third value app/ble/connection/ContentLambda3.kt kinds 5 and 6 hand their
 * a7.h_2 body: members of a library no file or served jar identifies (shared/survey/missing.md:
 * "unknown package"), so those two kinds throw here.
 */
object h_2 {
    val c: Any get() = throw IllegalStateException("ContentLambda3 kind 5 is not written: g8.h_2.c, a member of an unidentified library")
    val d: Any get() = throw IllegalStateException("ContentLambda3 kind 6 is not written: g8.h_2.d, a member of an unidentified library")
}
