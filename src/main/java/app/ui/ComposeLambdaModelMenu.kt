package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import app.activation.FwOption
import app.activation.ProvOption

/**
 * ComposeLambda's kind 2, the activation dialog's model menu (app.activation.ContentLambda kind 1
 * builds it as ComposeLambda(provider, model state, menu state, 2)). The class whole is
 * app/ui/ComposeLambda.kt, out of the build (its other kinds are the editor's panels over classes
 * no file holds); this file holds only the kind the running program draws, as that file writes it
 * (its FirmwareEntry is FwOption, its option the ProvOption whose firmwares are listed), and goes
 * when ComposeLambda.kt joins the build.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val empty = Composer.Empty
        when (kind) {
            2 -> {
                val firmwareOption = captured1 as ProvOption?
                val selectionState = captured2 as MutableState<String>
                val menuState = captured3 as MutableState<Boolean>
                val composer = arg2 as Composer
                val changed = arg3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val entries = firmwareOption?.firmwares
                    // A null option or a null list renders nothing.
                    if (entries == null) {
                        composer.startReplaceGroup(9034129)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(9034130)
                        for (entry in entries) {
                            val text = compose.ComposableLambdaKt.rememberComposableLambda(956288482, true, ContentLambda2(8, entry as FwOption), composer, 54)
                            val invalid = composer.changed(selectionState) or composer.changed(entry)
                            var onClick = composer.rememberedValue()
                            if (invalid || onClick === empty) {
                                onClick = SelectOptionAction(entry, selectionState, menuState, 3)
                                composer.updateRememberedValue(onClick)
                            }
                            compose.AndroidMenu_androidKt.DropdownMenuItem(text, onClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                        }
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> throw IllegalStateException("ComposeLambda kind $kind is in app/ui/ComposeLambda.kt, out of the build")
        }
    }
}
