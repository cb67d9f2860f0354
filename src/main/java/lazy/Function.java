package lazy;

/**
 * kotlin.Function under the name app.editor.ContentLambda uses for a field that holds either a
 * callback (app.functions.Function1) or a composable lambda (composable.ActionFunction).
 */
public interface Function {
}
