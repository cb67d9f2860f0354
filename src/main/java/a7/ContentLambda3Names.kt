package a7

/**
 * Names from app/ble/connection/ContentLambda3.kt (kotlin.jvm.functions, names.md): e_2 = Function2
 * (its supertype, a compiled composable body), c_2 = Function1, h_2 = Function5 (R8's name of its
 * invoke: b). The file reads a7.a_2 and a7.f_2 raw, which Kotlin cannot: [Function0Any] and
 * [Function3Any] are those two under names with no type arguments.
 */
typealias e_2 = Function2<Any?, Any?, Any?>

typealias c_2 = Function1<Any?, Any?>

typealias h_2 = Function5<Any?, Any?, Any?, Any?, Any?, Any?>

/** Function5.invoke as R8 named it. */
fun h_2.b(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? = invoke(p1, p2, p3, p4, p5)

typealias Function0Any = Function0<Any?>

typealias Function3Any = Function3<*, *, *, *>
