package lazy;

/** kotlin.Unit under the name app.editor.ContentLambda uses: INSTANCE is kotlin's Unit. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
