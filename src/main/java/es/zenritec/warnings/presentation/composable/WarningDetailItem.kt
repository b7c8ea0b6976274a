/*
 * Builds the label and the value as one annotated string in a single Text, so they wrap together
 * as one paragraph in body1 with the onPrimary color.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

/**
 * One line of the warning detail box: "Label: text", the label and colon in bold.
 */
@Composable
internal fun WarningDetailItem(
    titleRes: Int,
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier,
        text = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                // The label is read during composition inside the builder; with a label "Level"
                // and text "Orange" the line reads "Level: Orange", with "Level: " bold.
                append("${stringResource(titleRes)}: ")
            }
            append(text)
        },
        style = MaterialTheme.typography.body1,
        color = MaterialTheme.colors.onPrimary,
    )
}
