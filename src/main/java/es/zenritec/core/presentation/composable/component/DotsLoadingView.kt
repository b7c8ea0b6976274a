/*
 * Builds three stateless loading indicators, each handing a JSON asset name to LottieInternal.
 * DotsLoadingView and DotsRoundedLoadingView choose holder_loading.json when holder is true and
 * loading_no_padding.json otherwise. The rounded variant also clips to a circle, fills it with
 * loadingBackground and adds side padding only when holder is false. LoadingView fills its space
 * with a coloured Surface and stacks the animation above a localized loading title.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.clima.weatherapp.R
import es.zenritec.core.presentation.theme.loadingBackground

@Composable
fun DotsLoadingView(
    modifier: Modifier,
    holder: Boolean
) {
    // The caller's modifier comes first and is then widened to full width; the animation ignores
    // the TopStart alignment because it sets its own align(Center).
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Uses a fixed 200 by 100 dp size, unlike the rounded variant, which reads its size from
        // dimension resources.
        LottieInternal(
            modifier = Modifier
                .width(200.dp)
                .height(100.dp)
                .align(Alignment.Center),
            assetName = if (holder) "holder_loading.json" else "loading_no_padding.json"
        )
    }
}

@Composable
fun DotsRoundedLoadingView(
    modifier: Modifier,
    holder: Boolean
) {
    // Order matters: clip comes before background so the fill is cut to the circle, and padding
    // comes after background so the padded band stays coloured.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(
                loadingBackground,
            )
            .then(
                if (holder) {
                    // An empty Modifier makes then a no-op, so holder layouts get no padding.
                    Modifier
                } else {
                    // Vertical padding is zero, so only the left and right sides gain space.
                    Modifier.padding(
                        horizontal = dimensionResource(R.dimen.default_small_margin),
                        vertical = 0.dp
                    )
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        LottieInternal(
            modifier = Modifier
                .width(dimensionResource(R.dimen.default_xxx_large_dim))
                .height(dimensionResource(R.dimen.default_x_large_dim)),
            assetName = if (holder) "holder_loading.json" else "loading_no_padding.json"
        )
    }
}

@Composable
fun LoadingView(
    modifier: Modifier = Modifier,
    animationFile: String = "loaderAnim.json",
    color: Color,
    contentColor: Color
) {
    // fillMaxSize follows the caller's modifier, so it fills whatever space remains after the
    // caller's own constraints.
    Surface(
        modifier = modifier.fillMaxSize(),
        color = color,
        contentColor = contentColor
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                LottieInternal(
                    modifier = Modifier.size(
                        dimensionResource(R.dimen.default_title_cta_dim)
                    ),
                    assetName = animationFile
                )
            }
            // The top padding separates the title from the animation above it.
            Text(
                text = stringResource(R.string.loading_title),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.default_small_margin)),
                style = MaterialTheme.typography.h5
            )
        }
    }
}
