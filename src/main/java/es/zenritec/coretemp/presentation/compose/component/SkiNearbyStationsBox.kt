/*
 * Renders a card of ski stations near a place. The card shows loading placeholders, a horizontally
 * scrolling list, or an error view with retry. SkiNearbyStationsBox places a BoxCardContainer
 * across the full width, capped at the tablet maximum, and hands its body to
 * SkiNearbyStationsContent. The content picks its state by checking isLoading first, then
 * WrapHelper's data and error checks on model. A tapped station is passed out through
 * onStationClick, and a trailing show-more item calls onShowMoreClick.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.BoxCardContainer
import es.zenritec.core.presentation.composable.component.ErrorView
import es.zenritec.core.presentation.extensions.clickableSingle
import es.zenritec.coretemp.domain.model.PlaceDisplayModel
import es.zenritec.coretemp.presentation.compose.component.shimmer.SkiNearByStationBoxShimmer
import es.zenritec.coretemp.presentation.helpers.WrapHelper
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel

@Composable
fun SkiNearbyStationsBox(
    isLoading: Boolean,
    model: WrapDisplayModel<List<PlaceDisplayModel>>?,
    onStationClick: (Any) -> Unit,
    onShowMoreClick: () -> Unit
) {

    // Upper bound for the card width, so on wide screens the card stops growing past this value.
    val maxTabletWidth = dimensionResource(R.dimen.max_tablet_width)

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
    ) {

        val ski = createRef()

        BoxCardContainer(
            shape = RoundedCornerShape(dimensionResource(R.dimen.default_corner_radius)),
            padding = PaddingValues(dimensionResource(R.dimen.default_x_med_dim)),
            modifier = Modifier.constrainAs(
                ref = ski
            ) {
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                // The width follows the start and end links but never exceeds maxTabletWidth. Both
                // sides are linked, so a capped card sits centred in the parent.
                width = Dimension.fillToConstraints.atMost(maxTabletWidth)
            }
        ) {
            // The same four arguments are forwarded unchanged, so the content can also be used
            // without the outer card.
            SkiNearbyStationsContent(isLoading, model, onStationClick, onShowMoreClick)
        }
    }
}

@Composable
fun SkiNearbyStationsContent(
    isLoading: Boolean,
    model: WrapDisplayModel<List<PlaceDisplayModel>>?,
    onStationClick: (Any) -> Unit,
    onShowMoreClick: () -> Unit
) {

    val cardMargin = dimensionResource(R.dimen.card_internal_margin)
    // Used as the top padding and as the bottom margin of the loader and list, giving equal space
    // above the title and below the row.
    val largeDim = dimensionResource(R.dimen.default_large_dim)

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = largeDim)
    ) {

        val (skiCard, errorView, loader) = createRefs()
        // The title gets its reference from a separate createRefs call. Each of the other three
        // references is attached in only one branch below.
        val (title) = createRefs()

        Text(
            text = stringResource(id = R.string.ski_stations_near_this_poi),
            modifier = Modifier.constrainAs(title) {
                start.linkTo(parent.start, margin = cardMargin)
                end.linkTo(parent.end, margin = cardMargin)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            },
            style = MaterialTheme.typography.h2
        )

        // Loading is tested before model, so any data or error already in model stays hidden while
        // loading is true.
        if (isLoading) {

            // Three fixed shimmer placeholders, cardMargin apart, at the real card height, so the
            // box keeps roughly its size when the list arrives.
            Row(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.places_stations_card_height))
                    .fillMaxWidth()
                    .constrainAs(loader) {
                        bottom.linkTo(parent.bottom, margin = largeDim)
                        top.linkTo(title.bottom, margin = cardMargin)
                    }
                    .padding(start = dimensionResource(id = R.dimen.default_med_dim)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                SkiNearByStationBoxShimmer()
                Spacer(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(cardMargin)
                )
                SkiNearByStationBoxShimmer()
                Spacer(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(cardMargin)
                )
                SkiNearByStationBoxShimmer()
            }

        } else if (WrapHelper.hasData(model)) {

            // The double-bang operators rely on hasData returning true only when model and its
            // displayModel are non-null. Otherwise this line throws a NullPointerException.
            val stations = model!!.displayModel!!
            // An empty list falls through and draws nothing under the title, with no message.
            if (stations.isNotEmpty()) {
                val listState = rememberLazyListState()
                LazyRow(
                    modifier = Modifier.constrainAs(skiCard) {
                        bottom.linkTo(parent.bottom, margin = largeDim)
                        top.linkTo(title.bottom, margin = cardMargin)
                    },
                    state = listState,
                    contentPadding = PaddingValues(horizontal = cardMargin),
                    horizontalArrangement = Arrangement.spacedBy(cardMargin)
                ) {
                    items(
                        items = stations
                    ) { item ->
                        SkiNearbyStationCard(
                            Modifier
                                .clickableSingle(onClick = { onStationClick(item) })
                                .height(dimensionResource(R.dimen.places_stations_card_height)),
                            item
                        )
                    }

                    //Show More Item
                    if (stations.size == 10) {
                        // Added only when exactly ten stations are present. For example, 9 or 11
                        // stations show no show-more item.
                        item {
                            ShowMoreItem(
                                Modifier.height(dimensionResource(R.dimen.places_card_min_height)),
                                { onShowMoreClick() }
                            )
                        }
                    }

                }
            }

        } else if (WrapHelper.hasError(model)) {
            // Same non-null reliance as above, here on hasError guaranteeing model and its error.
            val error = model!!.error!!
            // Retry runs the action carried by the error itself, not a callback of this
            // composable. Unlike the loader and list, the view's bottom has no margin.
            ErrorView(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.places_stations_card_height))
                    .fillMaxWidth()
                    .constrainAs(errorView) {
                        bottom.linkTo(parent.bottom)
                        top.linkTo(title.bottom, margin = cardMargin)
                    },
                false,
                onRetry = { error.action() }
            )
        }
    }
}
