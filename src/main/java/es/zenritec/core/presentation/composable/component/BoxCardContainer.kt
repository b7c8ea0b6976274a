/*
 * Draws content inside a Material Card wrapped in a padded Box, taking its default padding,
 * elevation, shape and colours from dimension resources and the current theme.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.addShadow

@Composable
fun BoxCardContainer(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(horizontal = dimensionResource(id = R.dimen.default_med_dim)),
    shape: CornerBasedShape = MaterialTheme.shapes.medium,
    elevation: Dp = dimensionResource(id = R.dimen.default_ignored_dim),
    enabled: Boolean = true,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = MaterialTheme.colors.onPrimary,
    content: @Composable () -> Unit) {

    // The padding goes on the outer Box, so it spaces the card from its surroundings instead of
    // insetting the content inside the card.
    Box(modifier = modifier.padding(padding)) {
        // The caller's modifier stays on the outer Box, and the card gets only addShadow when
        // enabled is true; enabled changes nothing else about the card.
        Card(modifier = if (enabled) Modifier.addShadow() else Modifier, shape = shape,
            backgroundColor = backgroundColor, contentColor = contentColor, border = null,
            elevation = elevation) {
           content()
        }
    }
}
