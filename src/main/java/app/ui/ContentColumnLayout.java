/*
 * Content callback that makes the row full width, pads it, and lays out a FlowRow. The row's items
 * are produced by a FirmwareScreenContent built from the thirteen values captured here. The
 * MutableState and SnapshotStateMap references are passed on as they are, so the row content
 * receives the same state objects as the code that built this callback. Apart from the skip test,
 * no logic runs here.
 */
package app.ui;

import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;
import app.ble.coroutine.AdvancedSetupState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentColumnLayout implements Function2 {
    public final AdvancedSetupState state;
    public final Function1 onChange;
    public final MutableState localItems;
    public final MutableState activeIndex;
    public final MutableState previewIndex;
    public final SnapshotStateMap positions;
    public final MutableState dragOffset;
    public final MutableState editIndex;
    public final MutableState parking;
    public final MutableState font;
    public final MutableState partial;
    public final MutableState hex;
    public final MutableState activate;

    public ContentColumnLayout(AdvancedSetupState state, Function1 onChange, MutableState localItems, MutableState activeIndex, MutableState previewIndex, SnapshotStateMap positions, MutableState dragOffset, MutableState editIndex, MutableState parking, MutableState font, MutableState partial, MutableState hex, MutableState activate) {
        this.state = state;
        this.onChange = onChange;
        this.localItems = localItems;
        this.activeIndex = activeIndex;
        this.previewIndex = previewIndex;
        this.positions = positions;
        this.dragOffset = dragOffset;
        this.editIndex = editIndex;
        this.parking = parking;
        this.font = font;
        this.partial = partial;
        this.hex = hex;
        this.activate = activate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A null or non-Integer second argument fails on this unboxing, before any layout.
        int intValue = ((Integer) obj2).intValue();
        // Same low-bit test as the other callbacks: an incoming 2 skips to composer.skipToGroupEnd(), and an
        // incoming 3 builds the content.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier filled = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // The same 10 is passed as both padding arguments.
            float f = 10;
            Modifier padded = compose.PaddingKt.padding(filled, f, f);
            // One spacing of 8 feeds both spacedBy arrangements, so FlowRow gets equal gaps along
            // both of its arrangement parameters.
            float spacing = 8;
            // A new FirmwareScreenContent is allocated every time this branch runs. It is handed
            // to rememberComposableLambda under key 221638852. The trailing 1573302 and 56 are
            // passed to FlowRow unchanged.
            FlowLayoutKt.FlowRow(padded, compose.Arrangement.spacedBy(spacing), compose.Arrangement.spacedBy(spacing), null, 0, 0, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(221638852, true, new FirmwareScreenContent(this.state, this.onChange, this.localItems, this.activeIndex, this.previewIndex, this.positions, this.dragOffset, this.editIndex, this.parking, this.font, this.partial, this.hex, this.activate), composer, 54), composer, 1573302, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
