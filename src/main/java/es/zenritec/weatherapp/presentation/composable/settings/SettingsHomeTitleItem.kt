/*
 * Draws the home settings subtitle as a full-width ConstraintLayout band holding one h3 Text in
 * the onPrimary color. The band is filled with the color that getColorFromAttr returns for the
 * defaultBackground attribute.
 */
package es.zenritec.weatherapp.presentation.composable.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.getColorFromAttr

/**
 * Creates the subtitle header of the home settings screen.
 */
@Composable
fun SettingsHomeTitleItem(
    modifier: Modifier = Modifier,
) {
    // Resolved here because dimensionResource is composable and cannot be called inside the
    // constrainAs lambda.
    val bottomMargin = dimensionResource(R.dimen.default_small_margin)
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(getColorFromAttr(R.attr.defaultBackground))
    ) {
        val title = createRef()
        Text(
            text = stringResource(id = R.string.settings_home_screen_subtitle),
            modifier = Modifier
                .constrainAs(title) {
                    // The title is tied to the parent's bottom with the small margin, which places
                    // it at the bottom of the band. It is also tied to both sides, so
                    // fillToConstraints makes it span the whole width between start and end.
                    bottom.linkTo(parent.bottom, margin = bottomMargin)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.h3
        )
    }
}
