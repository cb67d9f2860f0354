package app.ui4;

public abstract class DefaultHolder {
    /**
     * Default value is NullLambda.INSTANCE, whose invoke returns null.
     */
    public static final e1.y_2 defaultValue = new e1.y_2(NullLambda.INSTANCE);
}
