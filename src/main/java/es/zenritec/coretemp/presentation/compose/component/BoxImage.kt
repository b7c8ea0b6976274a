/*
 * Draws a place card's picture: the first server image of a PlaceDisplayModel, clipped to a
 * rounded square, with a ConstraintLayout overlay stacked over it in the same Box. For Stations
 * places the overlay pins a small status badge at the top start. The badge's colour and text come
 * from the place status, with a default background and a dash as fallbacks. The caller's modifier
 * is passed to the outer Box and to each child, so any size or padding given here applies at every
 * level.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.ServerImageWithListener
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import es.zenritec.core.presentation.theme.statusBadgeDefaultBackground
import es.zenritec.core.presentation.theme.statusBadgeTextColor
import es.zenritec.coretemp.domain.model.PlaceDisplayModel
import es.zenritec.coretemp.domain.model.TypePlaceDisplayModel

@Composable
fun BoxImage(
    modifier: Modifier = Modifier,
    place: PlaceDisplayModel,
    triggerScale: Float = 1f,
) {
    val images = place.images


    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Without images a spacer keeps the card height
        images?.let {
            // With an empty image list, firstOrNull gives null, so an empty URL string is passed.
            ServerImageWithListener(
                modifier = modifier
                    .clip(RoundedCornerShape(5))
                    .aspectRatio(1.toFloat())
                    .fillMaxWidth(),
                imageUrl = images.firstOrNull()?.toString() ?: ""
            )
        } ?: Spacer(modifier = modifier.size(dimensionResource(R.dimen.card_default_height)))
        // This is placed after the image in the Box, so it draws on top of the image's top-left
        // corner.
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.default_small_margin))
        ) {
            val statusRef = createRef()
            place.let {
                // Only Stations places get a badge; for other types the overlay stays empty.
                if (it.type == TypePlaceDisplayModel.Stations) {
                    Box(
                        modifier = Modifier
                            .constrainAs(statusRef) {
                                // Only the start edge is linked, so the badge sits at the top
                                // start of the padded overlay.
                                start.linkTo(parent.start)
                            }
                            .clip(RoundedCornerShape(2.dp))
                            .background(it.status?.color ?: statusBadgeDefaultBackground)
                            .size(dimensionResource(R.dimen.default_small_icon_size)),
                        contentAlignment = Alignment.Center
                    ) {
                        // When the status is null, or it has no string resource id, the badge
                        // shows "-".
                        Text(
                            color = statusBadgeTextColor,
                            text = it.status?.stringRes?.let { stringResource(id = it) } ?: "-",
                            style = robotoCondensedTypography.h3,
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
    }
}
