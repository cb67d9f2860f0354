package c8

/**
 * The two values app/ble/connection/ContentLambda3.kt kind 5 hands its a7.h_2 body (with g8.h_2.c);
 * no file or served jar shows which library's classes c8.d_2 / c8.g_2 are (shared/survey/missing.md:
 * "unknown package"), so they stand as plain values here.
 */
typealias d_2 = Any

typealias g_2 = Any
