/*
 * Renders a centered block of an image, a title and a subtitle from one ImageInfoDisplayModel. The
 * outer Column fills the space it is given and centers a full-width ConstraintLayout. Inside it,
 * the three children are linked top to bottom: image, then title, then subtitle. Every margin
 * comes from a dimension resource; the image's side margin is the one resource id that the model
 * supplies.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel

@Composable
fun ImageInfoComponent(
    modifier: Modifier = Modifier,
    imageInfo: ImageInfoDisplayModel,
) {
    val descriptionBottomMargin = dimensionResource(R.dimen.default_large_dim)
    val titleMargin = dimensionResource(R.dimen.default_med_dim)
    val descriptionMargin = dimensionResource(R.dimen.default_small_margin)
    val titleTopMargin = dimensionResource(R.dimen.action_info_title_margin_top)
    val descriptionTopMargin = dimensionResource(R.dimen.action_info_description_margin_top)
    val imageTopMargin = dimensionResource(R.dimen.action_info_image_margin_top)
    // imageInfo.sideMargin is read as a dimension resource id, so the model must hold a dimen
    // resource reference rather than a raw size.
    val imageSideMargin = dimensionResource(imageInfo.sideMargin)

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            // All three references are created up front because the image and the title constrain
            // against each other, and each needs the other's reference.
            val (imageRef, titleRef, descriptionRef) = createRefs()
            Image(
                painter = painterResource(id = imageInfo.image),
                contentDescription = imageInfo.description,
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.action_info_image_height))
                    .constrainAs(imageRef) {
                        // The image sits between the parent top and the title top, with
                        // imageTopMargin as the gap above the title.
                        bottom.linkTo(titleRef.top, imageTopMargin)
                        start.linkTo(parent.start, imageSideMargin)
                        end.linkTo(parent.end, imageSideMargin)
                        top.linkTo(parent.top)
                    })
            Text(
                text = imageInfo.title,
                textAlign = TextAlign.Center,
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(imageRef.bottom, titleTopMargin)
                    start.linkTo(parent.start, titleMargin)
                    end.linkTo(parent.end, titleMargin)
                    // fillToConstraints stretches the text between its start and end anchors, less
                    // titleMargin on each side, so a long title wraps and stays centered.
                    width = Dimension.fillToConstraints
                },
                style = MaterialTheme.typography.h2
            )
            Text(
                text = imageInfo.subtitle,
                textAlign = TextAlign.Center,
                modifier = Modifier.constrainAs(descriptionRef) {
                    top.linkTo(titleRef.bottom, descriptionTopMargin)
                    // The subtitle reuses titleMargin for its sides, so both texts get the same
                    // width.
                    start.linkTo(parent.start, titleMargin)
                    end.linkTo(parent.end, titleMargin)
                    // Linking the subtitle to the parent bottom closes the vertical chain, so the
                    // layout's height includes descriptionBottomMargin below the subtitle.
                    bottom.linkTo(parent.bottom, descriptionBottomMargin)
                    top.linkTo(titleRef.bottom, descriptionTopMargin)
                    width = Dimension.fillToConstraints
                },
                style = MaterialTheme.typography.body1
            )
        }
    }
}
