package z0

/** The scope jc kind 4 hands to its content: it only passes it on; no file shows its type. */
typealias s1_2 = Any
