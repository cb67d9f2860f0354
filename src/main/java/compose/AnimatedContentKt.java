package compose;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.ContentTransform;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Adapter for androidx.compose.animation AnimatedContent (AnimatedContentKt), a @Composable that
 * compiled-form Kotlin cannot call. Its JVM name is plain, so this adapter is Java and calls it
 * directly with the caller's composer, changed and default bits (the library honours the bits:
 * modifier 1, transitionSpec 2, contentAlignment 3, label 4, contentKey 5).
 */
public final class AnimatedContentKt {
    private AnimatedContentKt() {}

    public static <S> void AnimatedContent(
            S targetState,
            Modifier modifier,
            Function1<? super AnimatedContentTransitionScope<S>, ContentTransform> transitionSpec,
            Alignment contentAlignment,
            String label,
            Function1<? super S, ? extends Object> contentKey,
            Function4<? super AnimatedContentScope, ? super S, ? super Composer, ? super Integer, Unit> content,
            Composer composer,
            int changed,
            int defaults) {
        androidx.compose.animation.AnimatedContentKt.AnimatedContent(
                targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content,
                composer, changed, defaults);
    }
}
