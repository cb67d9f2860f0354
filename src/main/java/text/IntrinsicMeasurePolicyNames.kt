package text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** app.compose.IntrinsicMeasurePolicy's paragraphs (ui-text's MultiParagraph). */
typealias Paragraphs = MultiParagraph

/** ui-text's TextLayoutInput. */
typealias TextLayoutInput = androidx.compose.ui.text.TextLayoutInput

/** TextLayoutInput's constructor with the constraints as their packed Long. */
fun TextLayoutInput(
    text: AnnotatedString,
    style: TextStyle,
    placeholders: List<AnnotatedString.Range<Placeholder>>,
    maxLines: Int,
    softWrap: Boolean,
    overflow: TextOverflow,
    density: Density,
    layoutDirection: LayoutDirection,
    fontFamilyResolver: FontFamily.Resolver,
    constraints: Long,
): TextLayoutInput = TextLayoutInput(
    text, style, placeholders, maxLines, softWrap, overflow, density, layoutDirection, fontFamilyResolver,
    constraintsOf(constraints),
)

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
private fun constraintsOf(value: Long): Constraints = Constraints(value)
