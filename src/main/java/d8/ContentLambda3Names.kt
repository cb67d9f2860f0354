package d8

/**
 * The two values app/ble/connection/ContentLambda3.kt kind 6 hands its a7.h_2 body (with g8.h_2.d);
 * no file or served jar shows which library's classes d8.c_2 / d8.f_2 are (shared/survey/missing.md:
 * "unknown package"), so they stand as plain values here.
 */
typealias c_2 = Any

typealias f_2 = Any
