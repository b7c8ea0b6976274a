package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.clima.weatherapp.R

/**
 * Error holder of a box: the error icon and text of [errorViewLambda], stacked and centred when [isFullScreen],
 * side by side otherwise. A tap on the view calls [onRetry].
 */
@Composable
fun ErrorView(
    modifier: Modifier = Modifier,
    isFullScreen: Boolean = false,
    onRetry: () -> Unit = {}
) {
    val spacing = Arrangement.spacedBy(dimensionResource(id = R.dimen.default_med_dim), Alignment.CenterHorizontally)
    if (isFullScreen) {
        Column(
            modifier = modifier.clickable(onClick = onRetry),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.default_med_dim), Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            errorViewLambda()
        }
    } else {
        Row(
            modifier = modifier.clickable(onClick = onRetry),
            horizontalArrangement = spacing,
            verticalAlignment = Alignment.CenterVertically
        ) {
            errorViewLambda()
        }
    }
}
