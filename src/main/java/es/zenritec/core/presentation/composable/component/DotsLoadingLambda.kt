/*
 * Shows a loading state: an animation that LottieInternal plays from the loaderAnim.json asset,
 * with a localized loading title below it, both centred horizontally in a column.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.clima.weatherapp.R

/**
 * Composable for dots loading, uses a dots animation json
 */
@Composable
fun dotsLoadingLambda() {
    // A bare Modifier, so the column sizes to its content, and callers cannot pass their own
    // modifier because the function takes no parameters.
    val modifier = Modifier

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo_item_height dimension fixes the row's height, which bounds the animation
        // vertically whatever the asset's own size.
        Row(
            modifier = Modifier.height(dimensionResource(id = R.dimen.logo_item_height)),
            horizontalArrangement = Arrangement.Start
        ) {
            LottieInternal(assetName = "loaderAnim.json")
        }
        // The title sits below the animation, offset by the small default margin, in the theme's
        // h5 style.
        Text(
            text = stringResource(id = R.string.loading_title),
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.default_small_margin)),
            style = MaterialTheme.typography.h5
        )
    }
}
