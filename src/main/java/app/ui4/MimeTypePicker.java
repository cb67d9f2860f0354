package app.ui4;

public final class MimeTypePicker implements a7.a_2 {
    public final int variant;
    public final c.m_2 launcher;

    public MimeTypePicker(c.m_2 launcher, int variant) {
        this.variant = variant;
        this.launcher = launcher;
    }

    // Launches the picker with the MIME type filter that belongs to this variant.
    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                launcher.Y(null);
                break;
            case 1:
                launcher.Y("image/*");
                break;
            case 2:
                launcher.Y("image/*");
                break;
            case 3:
                launcher.Y("*/*");
                break;
            case 4:
                launcher.Y("image/*");
                break;
            case 5:
                launcher.Y("*/*");
                break;
            default:
                launcher.Y("*/*");
                break;
        }
        return p6.a0_2.a;
    }
}
