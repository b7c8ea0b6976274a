/*
 * Shows a picture above a centred title and a subtitle, all taken from an ImageInfoDisplayModel,
 * on a background colour read from a theme attribute. An outer ConstraintLayout holds a full-width
 * inner ConstraintLayout pinned to its top. Inside it, the image, title and description are linked
 * top to bottom, each view's bottom to the next one's top, between the parent's top and bottom.
 * The noneScale flag switches the image between unscaled and Fit scaling and changes the gaps
 * around the title and description to match.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.clima.weatherapp.R

import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel

@Composable
fun ImageInfoView(
    modifier: Modifier,
    imageInfoDisplayModel: ImageInfoDisplayModel,
    noneScale: Boolean
) {
    val defaultLargeDim = dimensionResource(R.dimen.default_large_dim)
    val defaultXLargeDim = dimensionResource(R.dimen.default_x_large_dim)
    val titleBottomMargin = dimensionResource(R.dimen.default_small_margin)
    // The model holds a dimen resource id, not a size, so it must refer to an existing dimension
    // resource.
    val sideMargin = dimensionResource(id = imageInfoDisplayModel.sideMargin)
    val titleBottomMarginWithImage = dimensionResource(R.dimen.default_x_small_margin_or_padding)
    val descriptionTopMargin = dimensionResource(R.dimen.default_large_margin)

    ConstraintLayout(
        modifier = modifier
            .background(color = getColorFromAttr(R.attr.lightBackground))
    ) {
        // The inner layout is constrained only at its top, so extra height in the outer layout
        // stays below the content.
        val container = createRef()
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(container) {
                    top.linkTo(parent.top)
                }
        ) {
            val (image, title, textDescription) = createRefs()
            Image(
                modifier = Modifier
                    .height(160.dp)
                    .constrainAs(image) {
                        end.linkTo(parent.end, sideMargin)
                        start.linkTo(parent.start, sideMargin)
                        top.linkTo(parent.top, 0.dp)
                        bottom.linkTo(title.top)
                        // The width stretches between the two side margins, while the height stays
                        // fixed at 160dp.
                        width = Dimension.fillToConstraints
                    },
                painter = painterResource(id = imageInfoDisplayModel.image),
                contentDescription = imageInfoDisplayModel.title,
                contentScale = if (noneScale) ContentScale.None else ContentScale.Fit
            )

            Text(
                modifier = Modifier.constrainAs(title) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The gap under the image is x_small when noneScale is set and x_large
                    // otherwise.
                    top.linkTo(
                        image.bottom,
                        if (noneScale) titleBottomMarginWithImage else defaultXLargeDim
                    )
                    // This link closes the vertical chain, so the title keeps a small margin above
                    // the description.
                    bottom.linkTo(textDescription.top, titleBottomMargin)
                },
                text = imageInfoDisplayModel.title,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.h2,
            )

            Text(
                modifier = Modifier.constrainAs(textDescription) {
                    // A width that fills the constraints makes long centred subtitles wrap inside
                    // the parent instead of growing past it.
                    width = Dimension.fillToConstraints
                    // A large top margin is added only for unscaled images; otherwise the
                    // description sits directly under the title.
                    if (noneScale) {
                        top.linkTo(title.bottom, descriptionTopMargin)
                    } else {
                        top.linkTo(title.bottom)
                    }
                    // Ends the chain at the parent's bottom with a large gap.
                    bottom.linkTo(parent.bottom, defaultLargeDim)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                text = imageInfoDisplayModel.subtitle,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
