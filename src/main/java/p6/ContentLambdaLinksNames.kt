package p6

/** kotlin.Function (as lazy.c_2): the type jc's second constructor gives its second capture. */
typealias c_2 = kotlin.Function<*>
