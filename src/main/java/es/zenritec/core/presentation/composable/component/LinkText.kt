/*
 * Joins a list of segments into one annotated string. Segments that carry both a tag and an
 * annotation become underlined link spans; taps on them go to each segment's onClick. The layout
 * result from onTextLayout is kept in state so the tap handler can turn a tap position into a
 * character offset. It then looks up annotations at that offset.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import es.zenritec.core.presentation.model.LinkTextData
import es.zenritec.core.presentation.theme.poppinsFontFamily

@Composable
fun LinkText(
    modifier: Modifier = Modifier,
    linkTextData: List<LinkTextData>,
    textStyle: TextStyle,
) {
    // This is null until the first layout, so taps that arrive before then do nothing.
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }

    // Base link style: 8sp, underlined, in the theme's onPrimary color. Each segment's color, when
    // set, overrides it.
    val linkTextStyle = SpanStyle(
        color = MaterialTheme.colors.onPrimary,
        fontSize = 8.sp,
        fontFamily = poppinsFontFamily,
        textDecoration = TextDecoration.Underline
    )

    val builderText = AnnotatedString.Builder().apply {
        linkTextData.forEach {
            // A segment becomes a link only when both tag and annotation are non-null; otherwise
            // it is appended as plain text.
            if(it.tag != null && it.annotation != null) {
                pushStringAnnotation(tag = it.tag, annotation = it.annotation)
                withStyle(
                    style = linkTextStyle.copy(
                        color = it.color ?: linkTextStyle.color,
                        fontWeight = FontWeight.Normal,
                        fontStyle = FontStyle.Normal
                    )
                ) {
                    append(it.text)
                }
                // This closes the annotation pushed above. withStyle pops its own style, so the
                // two stay balanced.
                pop()
            } else {
                append(it.text)
            }
        }
    }.toAnnotatedString()

    BasicText(
        text = builderText,
        modifier = modifier.pointerInput(linkTextData) {
            // Keying pointerInput on linkTextData restarts the detector when the list changes.
            detectTapGestures { position ->
                layoutResult?.let { layoutResult ->
                    linkTextData.forEach {
                        // Each tagged segment queries by its own tag. If segments A and B share a
                        // tag and B's text is tapped, both A's and B's onClick receive B's
                        // annotation.
                        if(it.tag !=null){
                            val offset = layoutResult.getOffsetForPosition(position)
                            builderText.getStringAnnotations(it.tag, start = offset, end = offset)
                                .firstOrNull()
                                ?.let { stringAnnotation -> it.onClick?.invoke(stringAnnotation.item) }
                        }
                    }
                }
            }
        },
        style = textStyle,
        onTextLayout = { layoutResult = it }
    )
}
