package app.functions;

/**
 * A two-argument lambda (the name app.ui9.ComposeContentLambda gives kotlin's Function2): a
 * compiled-form composable's restart lambda takes the composer and the changed flags.
 */
public interface Lambda2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object invoke(Object obj, Object obj2);
}
