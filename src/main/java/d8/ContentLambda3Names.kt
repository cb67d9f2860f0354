package d8

/**
 * The two values app/ble/connection/ContentLambda3.kt kind 6 hands its a7.h_2 body (with g8.h_2.d);
 * program classes (c8 / d8 lie among the program's packages in R8's name order, as g8 does) that no
 * file holds; no file reads a member of theirs, so they stand as plain values here.
 */
typealias c_2 = Any

typealias f_2 = Any
