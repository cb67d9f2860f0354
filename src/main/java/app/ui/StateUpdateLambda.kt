// TransitionAnimationState.updateValues (kind 4) is internal in animation-core.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.activation.FwOption
import app.activation.ProvOption
import app.activation.ProvisionController
import app.activation.ProvisionState
import app.ble.ui.SettingsFilterCallback
import app.editor.ClosedState
import app.editor.ProjectEditorViewModel
import app.editor.RunAfterAction
import app.editor.TemplateEditorElementSnapshot
import app.editor.TemplateEditorUiState
import app.editor.TemplateEditorUploadBitmap
import app.editor.TemplateEditorUserFontDraft
import app.events.CommandSessionBase
import app.events.CountdownConfig
import app.firmware.FirmwareViewModel
import app.firmware2.ImageConfig
import template.TemplateProjectInitialParams
import app.stream.Repository
import app.action.StateLoadLambda
import app.ui9.submitLogin
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue

/** 重载 invoke()，lambda: () -> Unit */
class StateUpdateLambda private constructor(
    private val switchIndex: Int,
    private val value1: Any?,
    private val value2: Any?,
    private val value3: Any?,
    private val value4: Any?,
) : () -> Unit {

    /**
     * Fixes the kind at 11 and keeps the argument order, so invoke reads the controller, the
     * state, the busy flag and the code from value1 to value4.
     */
    constructor(controller: ProvisionController?, provisionState: ProvisionState, busy: MutableState<Boolean>, code: State<String>) : this(
        11, controller, provisionState, busy, code
    )

    /**
     * Each secondary constructor places its arguments into the value slots in a different order,
     * and invoke reads the slots by position for each kind, so a caller must use the overload
     * whose order matches the kind it passes.
     */
    constructor(value1: Any?, value4: Any?, value3: MutableState<*>, value2: MutableState<*>, switchIndex: Int) : this(
        switchIndex, value1, value2, value3, value4
    )

    constructor(value1: Any?, value2: Any?, value4: Any?, value3: MutableState<*>, switchIndex: Int) : this(
        switchIndex, value1, value2, value3, value4
    )

    constructor(value1: Any?, value3: Any?, value2: Any?, value4: Any?, switchIndex: Int) : this(
        switchIndex, value1, value2, value3, value4
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Each kind unpacks the four slots with unchecked casts into the types it needs; a
        // mismatched slot fails with ClassCastException when it is called, not when it is built.
        when (switchIndex) {
            // Stores the option id as the selection, then empties the text field and hides the
            // dialog; kind 2 does the same for a ProvOption.
            0 -> { val option=value1 as FwOption; val selected=value3 as MutableState<Any?>; val text=value2 as MutableState<String>; val visible=value4 as MutableState<Boolean>; selected.value = option.id; text.value = ""; visible.value = false }
            // The confirm callback receives the list as it stands at click time, and the dialog is
            // hidden before onDone runs.
            1 -> { val onConfirm=value1 as (List<Any?>) -> Unit; val onDone=value4 as () -> Unit; val items=value3 as MutableState<List<Any?>>; val visible=value2 as MutableState<Boolean>; onConfirm.invoke(items.value); visible.value = false; onDone.invoke() }
            2 -> { val option=value1 as ProvOption; val selected=value3 as MutableState<Any?>; val text=value2 as MutableState<String>; val visible=value4 as MutableState<Boolean>; selected.value = option.id; text.value = ""; visible.value = false }
            3 -> {
                val pickerState=value1 as DatePickerState; val onDateChange=value2 as (CountdownConfig) -> Unit; val config=value4 as CountdownConfig; val visible=value3 as MutableState<Boolean>
                // 毫秒时间戳 -> 年/月/日（UTC）
                val millis=pickerState.selectedDateMillis; if (millis!=null) { val ld=millis/86400000; val z=ld-(if(millis xor 86400000L<0 && ld*86400000!=millis) 1L else 0L); val zp=z+719468; val era=(if(zp>=0) zp else zp-146096)/146097; val doe=zp-era*146097; val yoe=(doe-doe/1460+doe/36524-doe/146096)/365; val year=yoe+era*400; val doy=doe-(365*yoe+yoe/4-yoe/100); val mp=(5*doy+2)/153; val day=doy-(153*mp+2)/5+1; val month=mp+(if(mp<10)3 else -9); onDateChange.invoke(config.copy(targetYear=(year+(if(month<=2)1 else 0)).toInt(), targetMonth=month.toInt(), targetDay=day.toInt())) }
                // The dialog closes even when no date was selected, in which case the config is
                // left unchanged.
                visible.value = false
            }
            4 -> {
                val initialValue=value1 as Float; val animationState=value3 as InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>; val targetValue=value2 as Float; val animationSpec=value4 as AnimationSpec<Float>
                // updateValues is called only when the initial or the target value has changed; if
                // both are equal, the call returns without touching the animation.
                if (initialValue != animationState.initialValue || targetValue != animationState.targetValue) {
                    // R8 inlined the Kotlin-internal updateValues (its TargetBasedAnimation, the transition's private refreshChildNeeded, startOnTheNextFrame).
                    animationState.updateValues(initialValue, targetValue, animationSpec)
                } else return
            }
            5 -> {
                val viewModel=value1 as ProjectEditorViewModel; val fontDraft=value4 as TemplateEditorUserFontDraft; val textState=value3 as MutableState<String?>; val statusState=value2 as MutableState<Any?>
                // hasText is read before the launch, so the loader sees whether text was present
                // at click time, not when it runs.
                val hasText=textState.value!=null; val callback=SettingsFilterCallback(1, statusState, textState as MutableState<Any?>)
                viewModel.viewModelScope.launch(
                    block = StateLoadLambda(viewModel, hasText, callback, fontDraft, 4)
                )
            }
            // The dialog hides only when renameElement returns true, so a refused name leaves it
            // open with the typed text; kind 10 is identical but takes the path as a plain string.
            6 -> { val viewModel=value1 as ProjectEditorViewModel; val snapshot=value4 as TemplateEditorElementSnapshot; val nameState=value3 as MutableState<String>; val visible=value2 as MutableState<Boolean>; if (viewModel.renameElement(snapshot.path, nameState.value)) visible.value = false
            }
            // Both upload and session are required. onSent runs once queryDevice returns, not when
            // its callback fires. The callback (SessionResultCallback kind 14, no file holds it) is the
            // no-op, as in PreviewPanel's queryDevice call.
            7 -> { val upload=value1 as TemplateEditorUploadBitmap?; val session=value3 as CommandSessionBase?; val imageConfig=value2 as ImageConfig; val onSent=value4 as () -> Unit; if (upload != null && session != null) { session.queryDevice(upload.uploadBitmap, imageConfig, {}); onSent.invoke() } }
            8 -> { val viewModel=value1 as ProjectEditorViewModel; val onClosed=value4 as () -> Unit; val uiState=value3 as MutableState<TemplateEditorUiState>; val confirmVisible=value2 as MutableState<Boolean>
                // While a project is still opening, a confirmation is shown instead of closing;
                // otherwise the view model closes and calls onClosed.
                if (uiState.value.isOpeningProject) confirmVisible.value = true else viewModel.close(onClosed)
            }
            // The state in value3 is cleared before saving; Draft saves with no follow-up, while
            // Issued wraps onClosed in a RunAfterAction that runs after the save.
            9 -> { val closedState=value1 as ClosedState; val viewModel=value2 as ProjectEditorViewModel; val onClosed=value4 as (() -> Unit)?; (value3 as MutableState<Any?>).value = null; when(closedState) { ClosedState.Draft -> viewModel.saveAndRenderPreview(null); ClosedState.Issued -> viewModel.saveAndRenderPreview(RunAfterAction(viewModel, onClosed, 2) as () -> Unit) } }
            10 -> { val viewModel=value1 as ProjectEditorViewModel; val elementPath=value4 as String; val nameState=value3 as MutableState<String>; val visible=value2 as MutableState<Boolean>; if (viewModel.renameElement(elementPath, nameState.value)) visible.value = false
            }
            11 -> { val controller=value1 as ProvisionController?; val provisionState=value2 as ProvisionState; val busy=value3 as MutableState<Boolean>; val code=value4 as State<String>
                // The action is skipped when there is no controller or the busy flag is set, and
                // this branch never sets that flag itself; a successful activation clears the
                // progress message and an exception puts its message there.
                if (controller != null && !busy.value) { try { controller.activate(code.value); provisionState.mutableProgress().value = null } catch (ex: Exception) { provisionState.mutableProgress().value = ex.message } }
            }
            // material3 ModalBottomSheet's back lambda (y0.ka = SheetState, y0.la = SheetValue, n.c_2 =
            // Animatable; its helpers y0.i0_2 kinds 0 / 1 = partialExpand() / hide(), y0.j0_2 = the
            // predictive-back progress's animateTo(0f), y0.e0_2 kind 1 = onDismiss once the sheet is
            // hidden).
            12 -> { val sheetState=value1 as SheetState; val scope=value3 as CoroutineScope; val animation=value2 as Animatable<Float, AnimationVector1D>; val onDismiss=value4 as () -> Unit
                // An expanded sheet that can partially expand steps down to that state while the
                // back progress animates to 0 in a separate coroutine; any other state hides the
                // sheet, and onDismiss runs only if the sheet is no longer visible once the hide
                // job ends, which also covers a cancelled hide.
                if (sheetState.currentValue == SheetValue.Expanded && sheetState.hasPartiallyExpandedState) { scope.launch { sheetState.partialExpand() }
                    scope.launch { animation.animateTo(0f) }
                } else scope.launch { sheetState.hide() }.invokeOnCompletion { if (!sheetState.isVisible) onDismiss() }
            }
            // The view model's message is read at click time and passed to submitLogin together
            // with the repository, the scope and the snackbar host.
            13 -> { val viewModel=value1 as FirmwareViewModel; submitLogin(viewModel, value3 as Repository, value2 as CoroutineScope, value4 as SnackbarHostState, viewModel.message.value) }
            else -> { val onCreate=value1 as (TemplateProjectInitialParams) -> Unit; val name=value4 as String; val widthState=value3 as MutableState<Number>; val heightState=value2 as MutableState<Number>; onCreate.invoke(TemplateProjectInitialParams(name, widthState.value.toInt(), heightState.value.toInt())) }
        }
    }
}
