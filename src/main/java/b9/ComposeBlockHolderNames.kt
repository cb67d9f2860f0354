package b9

/**
 * ComposeBlockHolder kind 14's owner (b9.w_2): only its presence matters there (a null owner
 * makes the choice a no-op). Not identified; nothing in the program makes one.
 */
class w_2 private constructor()
