/*
 * Shows a list of icon-and-text detail items as a two-column grid inside a card, with an optional
 * title row above it. The card is placed in a ConstraintLayout so that it spans the available
 * width but never grows wider than a tablet-width dimension. Inside the card, a Column stacks the
 * title row, shown only when a title resource is given, over a lazy grid whose height is kept
 * between two dimension values. Each grid cell is drawn by IconTextDetailHorizontalItem from one
 * entry of itemList, in list order.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import androidx.compose.ui.res.stringResource
import com.clima.weatherapp.R
import com.skydoves.balloon.ArrowOrientation
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.composable.component.ItemTitleSection
import es.zenritec.coretemp.presentation.model.customview.IconTextDetailsDisplayModel

/**
 * The singleItem flag is passed only to the card's enabled parameter, and contentPadding is
 * applied by the card around the whole Column, separately from the grid's own inner padding.
 */
@Composable
fun GridIconTextDetailBox(
    modifier: Modifier,
    itemList: ArrayList<IconTextDetailsDisplayModel>,
    @StringRes stringResTitle: Int?,
    singleItem: Boolean = true,
    contentPadding: PaddingValues,
) {

    val boxMaxWidth = dimensionResource(id = R.dimen.max_tablet_width)
    // The same spacing is used for the title row's start and top padding and for the grid's
    // content padding, so the title lines up with the first column of cells.
    val cellGridPadding = dimensionResource(R.dimen.default_med_dim)

    val maxWidth = boxMaxWidth
    // The layout has a single constrained child, so it only caps the card's width and positions it
    // horizontally.
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        val headerSection = createRef()

        BoxCardContainer(
            modifier = Modifier
                .constrainAs(headerSection) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Linking both start and end and then capping the width means that on a screen
                    // wider than max_tablet_width the card keeps that width and sits between the
                    // two edges, centred by the default bias.
                    width = Dimension.fillToConstraints.atMost(maxWidth)
                },
            padding = contentPadding,
            enabled = singleItem,
            content = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // When stringResTitle is null, no title row is composed and the grid starts
                    // directly at the top of the card.
                    stringResTitle?.let {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = cellGridPadding,
                                    top = cellGridPadding
                                ),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // The info icon after the title takes core's icon size on every
                            // device.
                            ItemTitleSection(
                                title = stringResource(it),
                                description = R.string.today_info_text,
                                arrowOrientation = ArrowOrientation.BOTTOM
                            )
                        }
                    }

                    val minHeight = dimensionResource(R.dimen.snow_box_min_height)
                    val maxHeight = dimensionResource(R.dimen.snow_box_max_height)
                    // Items fill the grid row by row, two per row; for example, 5 items give 3
                    // rows and leave the last row with one cell. The heightIn bounds keep the lazy
                    // grid at a finite height inside the Column, and content taller than maxHeight
                    // scrolls inside the grid.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = minHeight, max = maxHeight),
                        contentPadding = PaddingValues(
                            horizontal = cellGridPadding,
                            vertical = cellGridPadding
                        ),
                        content = {
                            items(
                                items = itemList,
                                itemContent = { item ->
                                    IconTextDetailHorizontalItem(
                                        modifier = Modifier,
                                        iconTextDetailDisplayModel = item,
                                    )
                                }
                            )
                        }
                    )
                }
            }
        )
    }
}
