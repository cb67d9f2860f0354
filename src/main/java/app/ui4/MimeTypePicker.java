/*
 * Starts a content picker through the stored launcher with a MIME filter chosen by the variant,
 * and returns Unit.
 */
package app.ui4;

import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MimeTypePicker implements Function0 {
    public final int variant;
    public final ManagedActivityResultLauncher launcher;

    public MimeTypePicker(ManagedActivityResultLauncher launcher, int variant) {
        this.variant = variant;
        this.launcher = launcher;
    }

    // Launches the picker with the MIME type filter that belongs to this variant.
    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Variant 0 passes null, so the launcher's contract gets no MIME type at all.
                launcher.launch(null);
                break;
            case 1:
                launcher.launch("image/*");
                break;
            case 2:
                launcher.launch("image/*");
                break;
            case 3:
                launcher.launch("*/*");
                break;
            case 4:
                launcher.launch("image/*");
                break;
            case 5:
                launcher.launch("*/*");
                break;
            default:
                launcher.launch("*/*");
                break;
        }
        return Unit.INSTANCE;
    }
}
