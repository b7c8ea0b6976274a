package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

/**
 * A button-like label: the text centred over a rounded background in the given colours. The
 * caller makes it clickable (the tides box, the tab bar's icon-button variant).
 */
@Composable
fun DefaultIconButton(
    modifier: Modifier,
    text: String,
    backgroundColor: Color,
    contentColor: Color,
) {
    Box(
        modifier = modifier.background(backgroundColor, MaterialTheme.shapes.medium),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = contentColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.button
        )
    }
}
