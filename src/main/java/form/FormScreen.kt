package form

import androidx.compose.runtime.Composer

/**
 * FormScreenKt.FormScreen (app.ui.ContentStateLambda kind 1 restarts it): a form of a title, a
 * subtitle, a flag, four actions, a callback and a last value (named fontFamilies by the
 * decompiler). What it draws is in no file and no caller in the program makes that kind.
 */
@Suppress("UNUSED_PARAMETER")
fun FormScreen(
    title: String, subtitle: String, flag: Boolean, onFirst: Function0<*>, onSecond: Function0<*>, onThird: Function0<*>,
    onFourth: Function0<*>, onValue: Function1<*, *>, extra: Any?, composer: Composer, changed: Int,
) {
    throw IllegalStateException("not written: FormScreenKt.FormScreen")
}
