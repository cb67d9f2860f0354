@file:Suppress("UNCHECKED_CAST")

package app.activation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.editor.FontActionHandler
import app.ui3.ButtonContent

/**
 * The activation card's singleton composable lambdas (the compiler's ComposableSingletons for its
 * file; the card is ScreenContentLambda kind 1). Their bodies are kinds of the merged singleton
 * classes: the QR activation buttons' contents (ButtonContent 9 选择截图, 10 拍摄照片), the code
 * field's label (FontActionHandler 23 激活码（134位）) and the submit button's icon
 * (FontActionHandler 24 提交激活码). The keys are fixed per lambda, as the compiler's are.
 */
object ActivationSingletons {
    @JvmField
    val primaryButtonContent: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-2103516201, false, ButtonContent(9)) .let { compose.asComposable<Function3<RowScope, Composer, Int, Unit>>(it) }

    @JvmField
    val secondaryButtonContent: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-2103516202, false, ButtonContent(10)) .let { compose.asComposable<Function3<RowScope, Composer, Int, Unit>>(it) }

    @JvmField
    val codeFieldLabel: ComposableLambda = composableLambdaInstance(-2103516203, false, FontActionHandler(23))

    @JvmField
    val submitButtonContent: ComposableLambda = composableLambdaInstance(-2103516204, false, FontActionHandler(24))
}
