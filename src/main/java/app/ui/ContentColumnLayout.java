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

/**
 * Holds all the values needed to build a new FirmwareScreenContent on each call. They are passed
 * on in the same order the constructor takes them.
 */
public final class ContentColumnLayout implements Function2 {
    public final AdvancedSetupState scope;
    public final Function1 onClick;
    public final MutableState title;
    public final MutableState subtitle;
    public final MutableState icon;
    public final SnapshotStateMap colors;
    public final MutableState padding;
    public final MutableState enabled;
    public final MutableState trailing;
    public final MutableState leading;
    public final MutableState content;
    public final MutableState footer;
    public final MutableState modifier;

    public ContentColumnLayout(AdvancedSetupState scope, Function1 onClick, MutableState title, MutableState subtitle, MutableState icon, SnapshotStateMap colors, MutableState padding, MutableState enabled, MutableState trailing, MutableState leading, MutableState content, MutableState footer, MutableState modifier) {
        this.scope = scope;
        this.onClick = onClick;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.colors = colors;
        this.padding = padding;
        this.enabled = enabled;
        this.trailing = trailing;
        this.leading = leading;
        this.content = content;
        this.footer = footer;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Same low-bit test as the other callbacks: an incoming 2 skips to composer.skipToGroupEnd(), and an
        // incoming 3 builds the content.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier filled = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            float f = 10;
            // The same value 10 is passed for both padding arguments, and the spacing 8 is passed
            // twice below. Change them in pairs to keep both axes equal.
            Modifier padded = compose.PaddingKt.padding(filled, f, f);
            float spacing = 8;
            // The nested content is rebuilt from the current field values on every invocation, so
            // fields must not be null where FirmwareScreenContent needs them.
            FlowLayoutKt.FlowRow(padded, compose.Arrangement.spacedBy(spacing), compose.Arrangement.spacedBy(spacing), null, 0, 0, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(221638852, true, new FirmwareScreenContent(this.scope, this.onClick, this.title, this.subtitle, this.icon, this.colors, this.padding, this.enabled, this.trailing, this.leading, this.content, this.footer, this.modifier), composer, 54), composer, 1573302, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
