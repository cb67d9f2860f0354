package z0

/** The scope jc kind 4 hands to its content: it only passes it on; no file shows its type. */
typealias s1_2 = Any

/** material3's internal CalendarModel (ResourceIconComposable kind 1 only hands it on to y0.e3_2.g). */
typealias x_2 = Any
