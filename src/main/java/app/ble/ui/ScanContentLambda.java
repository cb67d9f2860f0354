/*
 * Restart lambda for two composables with twelve arguments each. caseId 0 redraws
 * DeviceScreensKt.DeviceListPane, and any other value redraws FontBundles.ConnectFontSheet. The
 * two constructors fill the same twelve fields after caseId with different types, so the field
 * names fit only the device-list kind, and invoke casts each field back per case. Both cases
 * ignore obj2, build their changed word from updateChangedFlags(1) and return Unit.
 */
package app.ble.ui;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.events.CommandSessionBase;
import app.editor.FontBundles;
import settings.AppSettings;
import app.update.UpdateStatus;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import qbsg.top.ble.data.BleDeviceInfo;
import qbsg.top.ble.data.BleException;
import qbsg.top.ble.data.BleScanState;

public final class ScanContentLambda implements Function2 {
    public final int caseId;
    public final Object modifier;
    public final Object primary;
    public final Object secondary;
    public final Object device;
    public final Object scanState;
    /**
     * Typed Serializable so it can hold either the BleException of the device-list kind or a
     * String of the font-sheet kind.
     */
    public final Serializable payload;
    public final boolean enabled;
    public final Object selection;
    public final Object onSelect;
    public final Object onDismiss;
    public final Function0 onClick;
    /**
     * Typed as the general Function because the device-list kind stores a Function1 here and the
     * font-sheet kind a Function0.
     */
    public final Function onLongClick;

    /**
     * Font-sheet kind: the TextStyle sits in modifier, the five strings in primary, secondary,
     * scanState, payload and onSelect, the settings in selection and the CommandSessionBase in
     * onDismiss.
     */
    public ScanContentLambda(TextStyle text, String str, String str2, UpdateStatus updateState, String str3, String str4, boolean z, AppSettings updateSettings, String str5, CommandSessionBase deviceModel, Function0 function0, Function0 function02, int i5) {
        this.caseId = 1;
        this.modifier = text;
        this.primary = str;
        this.secondary = str2;
        this.device = updateState;
        this.scanState = str3;
        this.payload = str4;
        this.enabled = z;
        this.selection = updateSettings;
        this.onSelect = str5;
        this.onDismiss = deviceModel;
        this.onClick = function0;
        this.onLongClick = function02;
    }

    /**
     * Device-list kind: the Function0 action goes to onClick and the third Function1 to
     * onLongClick, and the LazyListState sits in selection.
     */
    public ScanContentLambda(Modifier modifier, List list, Map map, BleDeviceInfo bleDeviceInfo, BleScanState bleScanState, BleException bleException, boolean z, LazyListState scanController, Function1 function1, Function1 function12, Function1 function13, Function0 action, int i5) {
        this.caseId = 0;
        this.modifier = modifier;
        this.primary = list;
        this.secondary = map;
        this.device = bleDeviceInfo;
        this.scanState = bleScanState;
        this.payload = bleException;
        this.enabled = z;
        this.selection = scanController;
        this.onSelect = function1;
        this.onDismiss = function12;
        this.onLongClick = function13;
        this.onClick = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId){
            case 0: {
                Modifier modifier = (Modifier) this.modifier;
                List list = (List) this.primary;
                Map map = (Map) this.secondary;
                BleDeviceInfo bleDeviceInfo = (BleDeviceInfo) this.device;
                BleScanState bleScanState = (BleScanState) this.scanState;
                BleException bleException = (BleException) this.payload;
                LazyListState scanController = (LazyListState) this.selection;
                Function1 function1 = (Function1) this.onSelect;
                Function1 function12 = (Function1) this.onDismiss;
                Function1 function13 = (Function1) this.onLongClick;
                Function0 action = this.onClick;
                Composer composer = (Composer) obj;
                // DeviceListPane's twelve parameters take two changed words in its compiled form, and its
                // modifier's default a default mask: 0 and 0 (every argument given, none known unchanged).
                DeviceScreensKt.DeviceListPane(modifier, list, map, bleDeviceInfo, bleScanState, bleException, this.enabled, scanController, function1, function12, function13, action, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0, 0);
                break;}
            default: {
                TextStyle text = (TextStyle) this.modifier;
                String str = (String) this.primary;
                String str2 = (String) this.secondary;
                UpdateStatus updateState = (UpdateStatus) this.device;
                String str3 = (String) this.scanState;
                String str4 = (String) this.payload;
                AppSettings updateSettings = (AppSettings) this.selection;
                String str5 = (String) this.onSelect;
                CommandSessionBase deviceModel = (CommandSessionBase) this.onDismiss;
                // Cast back to Function0 and passed last, after onClick, which keeps the
                // constructor's function0, function02 order.
                Function0 function0 = (Function0) this.onLongClick;
                Composer composer2 = (Composer) obj;
                // Unlike DeviceListPane, the sheet takes a single changed word and no default
                // mask.
                FontBundles.ConnectFontSheet(text, str, str2, updateState, str3, str4, this.enabled, updateSettings, str5, deviceModel, this.onClick, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;}
        }
        return Unit.INSTANCE;
    }
}
