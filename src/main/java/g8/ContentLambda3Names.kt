package g8

/**
 * g8.h_2.c and .d, the third value app/ble/connection/ContentLambda3.kt kinds 5 and 6 hand their
 * a7.h_2 body. R8 names packages in the order of their names, and g8 lies among the program's own
 * (after org.json's r7, between the program's w7 and h8), so h_2 is the program's. Written as the
 * two constants the kinds read (GUESS: an enum); no file reads a member of them.
 */
enum class h_2 { c, d }
