/*
 * Draws one air-quality station as a list row: a header with the station name, a colored level
 * badge and an expand/collapse icon, then a divider, and, when the model says so, a panel listing
 * each pollutant and the last update time. Nested ConstraintLayouts place these pieces, and the
 * width of both the row and the panel is capped at maxWidth. The composable holds no state of its
 * own. Expansion is read from displayModel.isExpanded, and a click only calls onClick, so the
 * caller must supply a new model for the row to open or close.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.model.AirQualityStationsDisplayModel
import es.zenritec.core.domain.extensions.isEnabled
import es.zenritec.core.presentation.composable.component.CustomDivider
import es.zenritec.core.presentation.extensions.capitalizeFirst
import es.zenritec.core.presentation.extensions.themeColor
import es.zenritec.core.presentation.theme.AppTypography

/**
 * Null is accepted for onClick; the safe call on invoke means nothing runs when it is null.
 */
@Composable
fun ItemAirQualityDataStation(
    modifier: Modifier = Modifier,
    displayModel: AirQualityStationsDisplayModel,
    onClick: (() -> Unit)?,
) {

    // These dimensions are resolved once and reused below as paddings, margins and corner radius,
    // so changing one dimen resource changes every place that uses it.
    val itemDefaultMiMValue = dimensionResource(id = R.dimen.default_min_dim)
    val itemDefaultMedValue = dimensionResource(id = R.dimen.default_med_dim)
    val itemDefaultSmallMargin = dimensionResource(id = R.dimen.default_small_margin)
    val maxWidth = dimensionResource(id = R.dimen.max_tablet_width)

    // The outer layout spans the full width and is at least as tall as the header. It pads the
    // sides with the medium dimension and the bottom with the minimum one, which separates
    // consecutive rows.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = dimensionResource(id = R.dimen.old_section_small_recycler_list_height))
            .padding(
                start = itemDefaultMedValue,
                end = itemDefaultMedValue,
                bottom = itemDefaultMiMValue
            )
    ) {
        val baseItem = createRef()
        ConstraintLayout(
            modifier = Modifier
                .fillMaxHeight()
                .constrainAs(baseItem) {
                    centerHorizontallyTo(parent)
                    // fillToConstraints stretches the item between the parent edges and atMost
                    // caps it. On a narrow screen the width is the parent's; on a wide one it
                    // stops at maxWidth, and centerHorizontallyTo keeps it centered.
                    width = Dimension.fillToConstraints.atMost(maxWidth)
                }
        ) {
            val (content, divider, expandSection) = createRefs()
            // The header has a fixed height equal to the outer minimum height. Only this area is
            // clickable, not the expanded panel, and clicks are enabled according to
            // onClick.isEnabled.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.old_section_small_recycler_list_height))
                    .clickable(enabled = onClick.isEnabled, onClick = { onClick?.invoke() })
                    .constrainAs(content) {
                        top.linkTo(parent.top)
                    }
            ) {
                val (title, levelContainer, iconExpand) = createRefs()
                // The name is lowercased before capitalizeFirst, so capitals in the raw name are
                // dropped except those capitalizeFirst itself produces.
                val capitalizeName = displayModel.name.lowercase().capitalizeFirst()
                // The title is linked to both the row start and the badge start, so it sits
                // between them. It is kept to one line, with an ellipsis for overflow.
                Text(
                    text = capitalizeName,
                    modifier = Modifier.constrainAs(title) {
                        start.linkTo(parent.start)
                        end.linkTo(levelContainer.start)
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.h5
                )
                // Both badge colors come from the level's resource ids, so background and text
                // color change together with the level.
                Box(
                    modifier = Modifier
                        .width(dimensionResource(id = R.dimen.item_level_value_width))
                        .height(dimensionResource(id = R.dimen.item_level_value_height))
                        .clip(RoundedCornerShape(itemDefaultMedValue))
                        .background(color = colorResource(displayModel.level.backgroundColorRes))
                        .constrainAs(levelContainer) {
                            // Only the end is constrained, which places the badge a medium margin
                            // to the left of the icon.
                            end.linkTo(iconExpand.start, margin = itemDefaultMedValue)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = displayModel.airQuality,
                        color = colorResource(displayModel.level.textColorRes),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.h5
                    )
                }
                // The drawable shows the state only: "less" while expanded, "add" while collapsed.
                // The icon has no click handler of its own.
                Icon(
                    painter = painterResource(
                        id = if (displayModel.isExpanded) R.drawable.icon_line_less else R.drawable.icon_line_add
                    ),
                    contentDescription = "expand",
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.default_small_icon_size))
                        .constrainAs(iconExpand) {
                            // Linking both top and bottom to the parent centers the icon
                            // vertically in the header, and the end link pins it to the right
                            // edge.
                            this.bottom.linkTo(parent.bottom)
                            this.end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        },
                    tint = MaterialTheme.colors.onSurface
                )
            }
            // The divider is drawn directly under the header whether or not the row is expanded.
            CustomDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(divider) {
                        top.linkTo(content.bottom)
                    },
                false
            )
            // When collapsed, this branch is not composed at all, and the row is only the header
            // plus the divider.
            if (displayModel.isExpanded) {
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(expandSection) {
                            // The section anchors to divider.bottom, so the expanded section
                            // starts below the divider.
                            top.linkTo(divider.bottom)
                        }
                ) {
                    val expandContent = createRef()
                    // Like the base item, the panel is centered and capped at maxWidth. It also
                    // gets the theme's default background and a medium bottom padding.
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxHeight()
                            .background(
                                color = themeColor(R.attr.defaultBackground),
                            )
                            .padding(bottom = itemDefaultMedValue)
                            .constrainAs(expandContent) {
                                centerHorizontallyTo(parent)
                                width = Dimension.fillToConstraints.atMost(maxWidth)
                            }
                    ) {
                        val (listPollutants, dataInfoMsg) = createRefs()
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(itemDefaultMedValue)
                                .constrainAs(listPollutants) {
                                    top.linkTo(parent.top)
                                },
                            verticalArrangement = Arrangement.Top
                        ) {
                            // One pollutant row is drawn per entry, in list order. An empty list
                            // leaves the column empty, but the update text still appears.
                            displayModel.pollutantsDisplayModel.forEach { item ->
                                ItemAirQualityPollutant(
                                    airQualityCityDisplayModel = item
                                )
                            }
                        }
                        // The last_update string and displayModel.dateInfo are joined with a
                        // single space; the date is shown as given, not formatted here.
                        Text(
                            text = "${stringResource(R.string.last_update)} ${displayModel.dateInfo}",
                            modifier = Modifier
                                .constrainAs(dataInfoMsg) {
                                    // Because it is anchored to the column's bottom, the text
                                    // moves down as more pollutant rows are added.
                                    top.linkTo(listPollutants.bottom, margin = itemDefaultSmallMargin)
                                    start.linkTo(parent.start, margin = itemDefaultMedValue)
                                },
                            color = themeColor(R.attr.darkWithAlpha),
                            style = AppTypography.body1
                        )
                    }
                }
            }
        }
    }
}
