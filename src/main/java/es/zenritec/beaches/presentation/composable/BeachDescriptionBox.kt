/*
 * Renders a beach's description card with a title, an optional server image, the description text,
 * its source and, when the beach has a blue flag, a notice with a blue flag icon. An outer
 * ConstraintLayout places a BoxCardContainer whose width fills the parent but is capped at a
 * tablet width. Inside the card, a second ConstraintLayout stacks each child under the bottom of
 * the one before it. The image slot is always filled, either by the image or by a spacer, so the
 * description always has something to link below.
 */
package es.zenritec.beaches.presentation.composable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import com.clima.weatherapp.R
import es.zenritec.beaches.presentation.model.BeachInfoBoxTypeDisplayModel
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.core.presentation.composable.component.ServerImageWithListener
import es.zenritec.core.presentation.composable.component.TextSpan
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.theme.BlueFlagColor
import es.zenritec.core.presentation.theme.robotoCondensedTypography

/**
 * Draws one description card from a DescriptionBox display model; callers can add to the outer
 * layout through modifier, which is then forced to full width.
 */
@Composable
fun BeachDescriptionBox(
    modifier: Modifier = Modifier,
    description: BeachInfoBoxTypeDisplayModel.DescriptionBox
) {
    // Reused as the card's vertical padding, the inner padding, the gap below the title and the
    // spacing around the blue flag block.
    val parentPadding = dimensionResource(id = R.dimen.default_med_dim)
    // Gap between the image and the description, and between the description and its source.
    val verticalMargin = dimensionResource(id = R.dimen.default_large_dim)
    // Upper limit on the card's width, so on wide screens the card does not stretch edge to edge.
    val maxWidth = dimensionResource(id = R.dimen.max_tablet_width)

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // Only one child is placed at this level, so a single reference is enough.
        val container = createRef()

        BoxCardContainer(
            modifier = Modifier
                .constrainAs(container) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Both start and end are linked, so the width is the parent's width capped at
                    // maxWidth. On a screen narrower than maxWidth the card fills it; on a wider
                    // screen it is maxWidth wide and centred between the two links.
                    width = Dimension.fillToConstraints.atMost(maxWidth)
                },
            padding = PaddingValues(
                horizontal = dimensionResource(id = R.dimen.default_x_med_dim),
                vertical = parentPadding
            ),
            shape = MaterialTheme.shapes.medium,
            content = {
                ConstraintLayout(modifier = Modifier
                    .padding(parentPadding)
                    .fillMaxWidth()) {
                    // Five references in all; blueFlag is only placed when hasBlueFlag is true.
                    val (title, image, desc) = createRefs()
                    val (source, blueFlag) = createRefs()

                    Text(text = stringResource(id = description.titleResId),
                        modifier = Modifier.constrainAs(title) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            // Fixing the title's width to the constraints lets a long title wrap
                            // inside the card instead of running past it.
                            width = Dimension.fillToConstraints
                        },
                        style = MaterialTheme.typography.h2
                    )
                    // The image is optional. When a URL is present it gets a fixed height from
                    // dimension resources, is cropped to fill that box, and its corners are
                    // rounded by the clip that follows constrainAs.
                    description.image?.let { imageUrl ->
                        ServerImageWithListener(
                            url = imageUrl,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(height = dimensionResource(id = R.dimen.default_details_image_height))
                                .constrainAs(image) {
                                    // The image sits parentPadding below the title.
                                    top.linkTo(title.bottom, margin = parentPadding)
                                }
                                .clip(
                                    shape = RoundedCornerShape(
                                        size = 5.dp
                                    )
                                ),
                            contentScale = ContentScale.Crop,
                        )
                    } ?: run{
                        // The spacer has no height set. It still gives the image reference a
                        // position, so the description's link to image.bottom works. Without an
                        // image, the gap above the description is only verticalMargin, with no
                        // parentPadding added.
                        Spacer(modifier = Modifier
                            .fillMaxWidth()
                            .constrainAs(image) {
                                top.linkTo(title.bottom)
                            })
                    }
                    // The description comes from the model as plain text, unlike the title, which
                    // is a string resource ID.
                    Text(text = description.description,
                        modifier = Modifier
                            .fillMaxWidth()
                            .constrainAs(desc) {
                                top.linkTo(image.bottom, margin = verticalMargin)
                            },
                        style = MaterialTheme.typography.body1
                    )
                    // The source line uses the condensed typography and the themed darkWithAlpha
                    // colour, setting it apart from the description.
                    Text(text = description.source, modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(source) {
                            top.linkTo(desc.bottom, margin = verticalMargin)
                        },
                        style = robotoCondensedTypography.body1,
                        color = getColorFromAttr(R.attr.darkWithAlpha),
                    )
                    // The blue flag block is the only child whose bottom is linked to the inner
                    // parent's bottom.
                    if (description.hasBlueFlag) {
                        ConstraintLayout(modifier = Modifier
                            .fillMaxWidth()
                            .constrainAs(blueFlag) {
                                top.linkTo(source.bottom, margin = parentPadding)
                                bottom.linkTo(parent.bottom)
                            }) {
                            // This desc is a new reference local to the nested layout. It hides
                            // the outer desc, which is the description Text.
                            val (divider, desc, icon) = createRefs()
                            HorizontalDivider(modifier = Modifier
                                .fillMaxWidth()
                                .constrainAs(divider) {
                                    top.linkTo(parent.top)
                                }, false)
                            // The text runs from the parent's start up to the icon's start and is
                            // centred on the icon vertically. The bold resource string is passed
                            // as the only span, together with isCustomFontBold.
                            TextSpan(
                                modifier = Modifier.constrainAs(desc) {
                                    start.linkTo(parent.start)
                                    end.linkTo(icon.start)
                                    width = Dimension.fillToConstraints
                                    top.linkTo(icon.top)
                                    bottom.linkTo(icon.bottom)
                                },
                                text = stringResource(id = R.string.beach_info_blue_flag),
                                fontSize = 12.dp,
                                spans = listOf(
                                    stringResource(R.string.beach_info_blue_flag_bold)
                                ),
                                isCustomFontBold = true,
                                textColor = getColorFromAttr(R.attr.darkWithAlpha)
                            )
                            // The icon is pinned to the end, uses the default icon size and is
                            // tinted with BlueFlagColor rather than the theme colour.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_blue_flag),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(size = dimensionResource(id = R.dimen.default_icon_size))
                                    .constrainAs(icon) {
                                        // The divider is linked to the top, so this margin moves
                                        // the icon, and the text centred on it, below the divider.
                                        top.linkTo(parent.top, margin = parentPadding)
                                        bottom.linkTo(parent.bottom)
                                        end.linkTo(parent.end)
                                    },
                                tint = BlueFlagColor
                            )
                        }
                    }
                }
            },
        )


    }
}
