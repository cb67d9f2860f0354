/*
 * Gathers one-line static wrappers over platform calls for Bluetooth GATT writes, runtime shaders,
 * line breaking, single-line text layout and editor bounds. Each method forwards its arguments to
 * exactly one platform call or constructor, filling in fixed values where that call needs more.
 * The byte-array GATT writes, RuntimeShader, LineBreakConfig, EditorBoundsInfo, the five-argument
 * isBoring and the eleven-argument BoringLayout constructor exist only on recent Android releases.
 * Callers must therefore check the platform level before reaching these methods.
 */
package app.compat;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.graphics.RuntimeShader;
import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;

public abstract class ApiCompat {
    // Writes with write type 2 (default, with response).
    public static int writeCharacteristicDefault(BluetoothGatt bluetoothGatt,
            BluetoothGattCharacteristic bluetoothGattCharacteristic, byte[] byArray) {
        // Returns the status code from BluetoothGatt, which reports whether the write was queued,
        // not whether the remote device accepted it.
        return bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic, byArray, 2);
    }

    public static RuntimeShader newRuntimeShader(String string2) {
        return new RuntimeShader(string2);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics isBoring(CharSequence charSequence, TextPaint textPaint,
            TextDirectionHeuristic textDirectionHeuristic) {
        // true asks for fallback line spacing, and null metrics make the platform allocate a fresh
        // Metrics. The result is null when the text cannot be drawn as a single boring line.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout newBoringLayout(CharSequence charSequence, TextPaint textPaint, int n,
            Layout.Alignment alignment, BoringLayout.Metrics metrics, boolean bl, TextUtils.TruncateAt truncateAt,
            int n2) {
        // Spacing multiplier 1.0 and extra 0.0 add no line spacing. n is the outer width, bl is
        // includePad, n2 is the width used for ellipsizing, and the final true turns on fallback
        // line spacing.
        return new BoringLayout(charSequence, textPaint, n, alignment, 1.0f, 0.0f, metrics, bl, truncateAt, n2, true);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static void writeCharacteristic(BluetoothGatt bluetoothGatt,
            BluetoothGattCharacteristic bluetoothGattCharacteristic, byte[] byArray, int n) {
        // Unlike writeCharacteristicDefault, this drops the status code, so the caller cannot see
        // a rejected write.
        bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic, byArray, n);
    }

    public static void writeDescriptor(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor,
            byte[] byArray) {
        // The status code returned by writeDescriptor is dropped here as well.
        bluetoothGatt.writeDescriptor(bluetoothGattDescriptor, byArray);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }
}
