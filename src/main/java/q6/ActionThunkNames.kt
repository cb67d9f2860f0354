package q6

import app.action.ActionThunkKinds

/** ActionThunk kind 0's key (runtime-saveable internal). */
object u_2 {
    val c: Any get() = ActionThunkKinds.notWritten(0, "runtime-saveable's SaveableHolder (private to RememberSaveable.kt)")
}

/** The stdlib's collection functions under R8's name: n0 = first (ActionThunk kind 25; GUESS: first). */
object o_2 {
    fun n0(list: List<*>): Any? = list.first()
}
