/*
 * Immutable value describing upload settings for a screen: the screen size, upload width and
 * height in pixels, a rotated-scan switch, and two flags decoded from the constructor's bit mask.
 * equals, hashCode and toString cover all six fields. As a result, two presets built from masks
 * that differ only in other bits compare equal.
 */
package app.firmware2;

public final class FirmwareImageUploadPreset {
    public final ScreenSize screenSize;
    public final int uploadWidthPx;
    public final int uploadHeightPx;
    public final boolean useRotatedScan;
    public final boolean singleChannel;
    public final boolean isCalendar;

    /**
     * A clear bit 16 makes singleChannel true, and a clear bit 32 makes isCalendar true. For
     * example, flags 0 gives both true, 16 gives false and true, and 48 gives both false; all
     * other bits are ignored.
     */
    public FirmwareImageUploadPreset(ScreenSize screenSize, int uploadWidthPx, int uploadHeightPx, boolean useRotatedScan, int flags) {
        boolean calendar = false;
        boolean single;
        if ((flags & 16) == 0) {
            single = true;
        } else {
            single = false;
        }
        if ((flags & 32) == 0) {
            calendar = true;
        }
        this.screenSize = screenSize;
        this.uploadWidthPx = uploadWidthPx;
        this.uploadHeightPx = uploadHeightPx;
        this.useRotatedScan = useRotatedScan;
        this.singleChannel = single;
        this.isCalendar = calendar;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirmwareImageUploadPreset)) {
            return false;
        }
        FirmwareImageUploadPreset firmwareImageUploadPreset = (FirmwareImageUploadPreset) obj;
        // screenSize is compared by identity, so only the same instance matches.
        if (this.screenSize == firmwareImageUploadPreset.screenSize && this.uploadWidthPx == firmwareImageUploadPreset.uploadWidthPx && this.uploadHeightPx == firmwareImageUploadPreset.uploadHeightPx && this.useRotatedScan == firmwareImageUploadPreset.useRotatedScan && this.singleChannel == firmwareImageUploadPreset.singleChannel && this.isCalendar == firmwareImageUploadPreset.isCalendar) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A 31-based fold over the six fields in declaration order; screenSize must be non-null,
        // or this throws NullPointerException.
        int result = (this.screenSize.hashCode() * 31 + Integer.hashCode(this.uploadWidthPx)) * 31;
        result = (result + Integer.hashCode(this.uploadHeightPx)) * 31;
        result = (result + Boolean.hashCode(this.useRotatedScan)) * 31;
        result = (result + Boolean.hashCode(this.singleChannel)) * 31;
        return Boolean.hashCode(this.isCalendar) + result;
    }

    @Override
    public final String toString() {
        return "FirmwareImageUploadPreset(screenSize=" + this.screenSize + ", uploadWidthPx=" + this.uploadWidthPx + ", uploadHeightPx=" + this.uploadHeightPx + ", useRotatedScan=" + this.useRotatedScan + ", singleChannel=" + this.singleChannel + ", isCalendar=" + this.isCalendar + ")";
    }
}
