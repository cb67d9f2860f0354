package lazy;

/** kotlin.Unit under the name app.ui9.ComposeContentLambda uses: INSTANCE is kotlin's Unit. */
public final class Done {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Done() {
    }
}
