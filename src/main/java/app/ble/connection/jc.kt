package app.ble.connection

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallToAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.i18n.StringResources
import app.ui.util.SettingItem
import app.ui.util.navigationBarStyleLabel
import app.ui9.StateSetterLambda
import settings.NavigationBarStyle

/**
 * The class app/ble/connection/ContentLambda.kt holds (SettingsGroupContent.kt calls it jc; that
 * file is out, and its class line names it ContentLambda, the name of ContentLambda.java, which
 * is in the build). Its kind 6 is the 外观 group's 导航栏风格 row (a navigation bar style and
 * the style dialog's flag), written here as ContentLambda.kt's kind 6 draws it; when
 * ContentLambda.kt joins (its class renamed jc), this file goes.
 */
class jc(val caseIndex: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        if (caseIndex != 6) {
            throw IllegalStateException("jc kind $caseIndex is not written: app/ble/connection/ContentLambda.kt kind $caseIndex (out)")
        }
        val navigationBarStyle = first as NavigationBarStyle
        val dialogState = second as MutableState<*>
        val composer = arg1 as Composer
        val changed = arg2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val imageVector = Icons.Filled.CallToAction
            val st = StringResources.get("导航栏风格", arrayOf<Any?>(), composer)
            val optionLabel = navigationBarStyleLabel(navigationBarStyle, composer)
            // A new dialogState rebuilds the click lambda; an unchanged one reuses the stored one.
            val update = composer.changed(dialogState)
            var onClick = composer.rememberedValue()
            if (update || onClick === Composer.Empty) {
                onClick = StateSetterLambda(dialogState, 0)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            SettingItem(imageVector, st, optionLabel, false, false, null, onClick as Function0<Any?>, composer, 0, 56)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
