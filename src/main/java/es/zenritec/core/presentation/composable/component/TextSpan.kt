/*
 * Builds an annotated string from text, turns each matching span into a clickable link, and draws
 * the result with body1 at a size given in dp. All links share one SpanStyle built from the
 * colour, bold and underline flags.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A text in which each of [spans] (found by string equality, first occurrence) is set apart: bold when
 * [isCustomFontBold], underlined when [underlineText], in [spanColor]. A tap on a span calls [onClick] with it.
 */
@Composable
fun TextSpan(
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    text: String,
    fontSize: Dp = 14.dp,
    spans: List<String> = emptyList(),
    isCustomFontBold: Boolean = false,
    underlineText: Boolean = false,
    textColor: Color? = null,
    spanColor: Color = MaterialTheme.colors.onPrimary,
    onClick: (String) -> Unit = {}
) {
    // Null weight and decoration leave the surrounding text's own weight and decoration on the
    // span.
    val spanStyle = SpanStyle(
        color = spanColor,
        fontWeight = if (isCustomFontBold) FontWeight.Bold else null,
        textDecoration = if (underlineText) TextDecoration.Underline else null
    )
    val annotated = buildAnnotatedString {
        append(text)
        spans.forEach { span ->
            val start = text.indexOf(span)
            // indexOf marks only the first occurrence of a span. For example, in "Read terms and
            // terms", the span "terms" links 5..10 only. A span that is not found (-1) is skipped,
            // and so is an empty one, which would match at 0 with zero length.
            if (span.isNotEmpty() && start >= 0) {
                // The link's tag is the span text, and its click passes that same span to onClick.
                // Duplicate entries in spans each add their own link over the same range.
                addLink(
                    LinkAnnotation.Clickable(tag = span, styles = TextLinkStyles(style = spanStyle)) { onClick(span) },
                    start,
                    start + span.length
                )
            }
        }
    }
    // fontSize is turned into sp through the current density, so the text keeps its on-screen size
    // in dp. A null textColor becomes Unspecified, so the style's colour applies.
    Text(
        text = annotated,
        modifier = modifier,
        maxLines = maxLines,
        color = textColor ?: Color.Unspecified,
        style = MaterialTheme.typography.body1.copy(fontSize = with(LocalDensity.current) { fontSize.toSp() })
    )
}
