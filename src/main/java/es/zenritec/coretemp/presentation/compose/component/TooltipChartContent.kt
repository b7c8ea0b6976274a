/*
 * Shows a fixed text as a tooltip in 12sp medium condensed type, centred horizontally and
 * vertically on the surface colour across all the space it is given.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import es.zenritec.core.presentation.theme.robotoCondensedTypography

/**
 * The text is fixed at construction, and invoke draws it each time it is composed.
 */
class TooltipChartContent(
    private val text: String
) {
    @Composable
    operator fun invoke() {
        // The background comes before wrapContentHeight, so the surface colour covers the full
        // size while the text line sits vertically centred within it.
        Text(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colors.surface)
                .wrapContentHeight(),
            text = text,
            color = MaterialTheme.colors.onSecondary,
            textAlign = TextAlign.Center,
            style = robotoCondensedTypography.body1.copy(
                fontWeight = FontWeight.Medium,
                fontSize = 12.sp
            ),
        )
    }
}
