package p2

// Pointer input names jc kind 3 (app/ble/connection/ContentLambda.kt) casts to: the pointer
// scope (a0_2; o0_2, GUESS: the same scope, whose size it reads) and the change (w_2).

typealias a0_2 = androidx.compose.ui.input.pointer.PointerInputScope

typealias o0_2 = androidx.compose.ui.input.pointer.PointerInputScope

typealias w_2 = androidx.compose.ui.input.pointer.PointerInputChange
