package es.zenritec.core.presentation.composable.component

import androidx.annotation.StringRes
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

/**
 * One line of text: given as text (or title), or as a string resource (textRes); with no colour
 * or style it takes those of the theme's body text.
 */
@Composable
fun SimpleTextItem(
    modifier: Modifier = Modifier,
    text: String? = null,
    title: String? = text,
    @StringRes textRes: Int? = null,
    color: Color = Color.Unspecified,
    textStyle: TextStyle = MaterialTheme.typography.body1,
) {
    Text(
        text = textRes?.let { stringResource(id = it) } ?: title.orEmpty(),
        modifier = modifier,
        color = color,
        style = textStyle
    )
}
