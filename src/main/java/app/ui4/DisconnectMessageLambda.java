/*
 * Shows a Text describing a lost or failed Bluetooth connection. Variant 0 shows a translated
 * string: one for ConnectFailed and another for every other reason. Any other variant builds a
 * detailed message from the reason's subtype, filling in the device name. For connect failures and
 * GATT errors it also fills in the status code. Both branches skip drawing when Compose's changed
 * flags allow it.
 */
package app.ui4;

import qbsg.top.ble.data.DisconnectReason;

import app.i18n.StringResources;

import androidx.compose.runtime.Composer;
import compose.TextKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DisconnectMessageLambda implements Function2
{
    /**
     * 0 picks the short translated text; any other value picks the formatted detail text.
     */
    public final int variant;
    /**
     * Its subtype selects the message, and every subtype but BluetoothDisabled supplies a device
     * name.
     */
    public final DisconnectReason reason;

    public DisconnectMessageLambda(DisconnectReason reason, int variant) {
        this.variant = variant;
        this.reason = reason;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        DisconnectReason reason = this.reason;
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The body runs when bits 0-1 of changed are not 2, or when the composer
                    // decides it must.
                    if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
                        String text;
                        if (reason instanceof DisconnectReason.ConnectFailed) {
                            // Each path makes exactly one startReplaceGroup call, matched by the single
                            // endReplaceGroup() after the if; keep that pairing when adding branches.
                            composer.startReplaceGroup(2092424440);
                            // The string is looked up during composition with an empty argument
                            // array, so it has no placeholders to fill.
                            text = StringResources.translate("\u8fde\u63a5\u5931\u8d25", new Object[0], composer);
                        } else {
                            composer.startReplaceGroup(2092425081);
                            text = StringResources.translate("\u8fde\u63a5\u5df2\u65ad\u5f00", new Object[0], composer);
                        }
                        composer.endReplaceGroup();
                        // Both variants pass their text to the same Text call with the same
                        // remaining arguments.
                        TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        // Skipping leaves the Text from the previous composition in place.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        String text;
                        // Subtypes are tested in order. Each of the first four formats its text
                        // with the device name as the first argument.
                        if (reason instanceof DisconnectReason.ConnectFailed) {
                            // The ConnectFailed status fills the second %s. For example, a status
                            // of 133 appears after the device name.
                            text = StringResources.format("\u672a\u80fd\u8fde\u63a5\u5230\u8bbe\u5907 %s\uff0c\u9519\u8bef\u7801\uff1a%s",
                                    reason.getDevice().getName(), ((DisconnectReason.ConnectFailed) reason).getStatus());
                        } else if (reason instanceof DisconnectReason.DeviceDisconnected) {
                            text = StringResources.format("\u8bbe\u5907 %s \u5df2\u65ad\u5f00\u8fde\u63a5\u6216\u53d1\u751f\u91cd\u7f6e\u3002",
                                    reason.getDevice().getName());
                        } else if (reason instanceof DisconnectReason.OutOfRange) {
                            text = StringResources.format("\u8bbe\u5907 %s \u5df2\u8d85\u51fa\u901a\u4fe1\u8303\u56f4\u3002",
                                    reason.getDevice().getName());
                        } else if (reason instanceof DisconnectReason.GattError) {
                            // GattError carries its own status, read only after the cast to that
                            // subtype.
                            text = StringResources.format("\u8bbe\u5907 %s \u5e95\u5c42\u901a\u4fe1\u5f02\u5e38\uff0c\u9519\u8bef\u7801\uff1a%s",
                                    reason.getDevice().getName(), ((DisconnectReason.GattError) reason).getStatus());
                        } else {
                            // BluetoothDisabled is the last accepted subtype. Any other
                            // DisconnectReason throws, so a new subtype needs its own branch here.
                            if (!(reason instanceof DisconnectReason.BluetoothDisabled)) {
                                throw new NoWhenBranchMatchedException();
                            }

                            // Unlike the other messages, this one is a fixed literal with no
                            // device name and does not go through StringResources.
                            text = "\u7cfb\u7edf\u84dd\u7259\u5df2\u5173\u95ed\uff0c\u6240\u6709\u8bbe\u5907\u8fde\u63a5\u5df2\u81ea\u52a8\u65ad\u5f00\u3002";
                        }
                        TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
