package app.functions;

/**
 * A callable without arguments (kotlin's Function0), the name app.editor.ContentLambda uses for its
 * list and text field actions.
 */
public interface Action extends kotlin.jvm.functions.Function0<Object> {
}
