/*
 * Shows search results in a lazy column that has two modes, chosen by showHeaderSection: a flat
 * list of POIs followed by a see-more button, or a sectioned list of headers and POIs drawn from
 * recentSearchPois. Both lists are typed as Any and are cast item by item while rendering. One
 * remembered list state drives the scroll-to-top effect, the end-of-list watcher and the
 * bottom-reached paging hook. The showSeeMore flag links the button to that hook, so that paging
 * on scroll starts only after the button has been tapped. All user actions are passed up through
 * the callback parameters.
 */
package es.zenritec.search.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.CustomButtonWithStringRes
import es.zenritec.core.presentation.composable.component.DualHeaderView
import es.zenritec.core.presentation.composable.component.TripleIconView
import es.zenritec.core.presentation.helpers.OnBottomReached
import es.zenritec.core.presentation.model.DualHeaderDisplayModel
import es.zenritec.core.presentation.model.DualHeaderType
import es.zenritec.core.presentation.model.PoiStyleDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.search.presentation.util.TripleIconHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * When showHeaderSection is false, every element of transformedPoiList must be a PoiDisplayModel,
 * because a hard cast is applied and any other type throws ClassCastException. recentSearchPois
 * may mix DualHeaderType entries with PoiDisplayModel items, and elements of any other type render
 * nothing.
 */
@Composable
fun SearchList(
    showHeaderSection: Boolean,
    showFavouritesSection: Boolean = true,
    showRecentSection: Boolean,
    showSearchInputSection: Boolean,
    isMapEnabled: Boolean = false,
    shouldScrollToTop: Boolean,
    transformedPoiList: List<Any>,
    recentSearchPois: List<Any>,
    onRemoveRecent: (PoiDisplayModel) -> Unit,
    onRemoveFavourite: (() -> Unit)? = null,
    onFavouriteInfoClick: ((PoiDisplayModel) -> Unit)? = null,
    onRecentItemSelect: (() -> Unit)? = null,
    onPoiClicked: ((PoiDisplayModel) -> Unit)?,
    onPoiSelected: ((PoiDisplayModel) -> Unit)? = null,
    onScrollPositionChanged: ((PoiDisplayModel) -> Unit)? = null,
    onPoiPinClicked: ((PoiDisplayModel) -> Unit)?,
    onClearSearch: () -> Unit,
    onScrollToTopOnFocusChange: (() -> Unit)?,
    onNextPoi: (() -> Unit)?
) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Starts true and is only ever set false by the see-more button. Since remember has no keys,
    // it stays false for the rest of this composition even when the lists change.
    var showSeeMore = remember { mutableStateOf(true) }

    // Animate the list to the item at index 0 when requested
    LaunchedEffect(shouldScrollToTop) {
        if (shouldScrollToTop) {
            // This scrolls to the first item. The effect is keyed on the flag, so
            // it runs again only when the value changes; two requests of true in a row scroll
            // once.
            listState.animateScrollToItem(0)
        }
    }

    // Detect list scrolling to the end
    LaunchedEffect(listState) {
        // canScrollForward is also false when all items fit on screen, so a short list reports the
        // end on its first frame. distinctUntilChanged makes the callback fire once on each move
        // into the end state, not once per frame.
        snapshotFlow { !listState.canScrollForward }
            .distinctUntilChanged()
            .collect { isEnd ->
                if (isEnd) {
                    onScrollToTopOnFocusChange?.invoke()
                }
            }
    }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        content = {
            if (!showHeaderSection) {
                // Flat mode: each element is cast and rendered as a row, with no headers between
                // rows.
                items(transformedPoiList) { item ->
                    val poiModel = item as PoiDisplayModel
                    val context = LocalContext.current
                    // With the default showFavouritesSection of true, the secondary icon is turned
                    // off here.
                    val tripleIconModel = TripleIconHelper.buildDisplayModel(
                        context = context,
                        model = poiModel,
                        onClick = { onPoiClicked?.invoke(poiModel) },
                        hasSecondaryIcon = !showFavouritesSection,
                        hasFavoriteIcon = false,
                        hasDeleteIcon = false
                    )
                    // The helper's click goes to onPoiClicked, while a tap on the row itself goes
                    // to onPoiPinClicked.
                    TripleIconView(
                        displayModel = tripleIconModel,
                        onClick = { onPoiPinClicked?.invoke(poiModel) },
                    )
                }
                // A single trailing item after all POIs holds the see-more button, which collapses
                // out of view once showSeeMore turns false.
                item {
                    AnimatedVisibility(
                        visible = showSeeMore.value,
                        enter = fadeIn() + expandVertically(),
                        exit = fadeOut() + shrinkVertically()
                    ) {
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colors.surface),
                            Arrangement.Top,
                            Alignment.Start
                        ) {
                            Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.default_large_dim)))
                            // The click lambda is remembered with coroutineScope and onNextPoi as
                            // keys, so it is rebuilt only when one of those changes.
                            CustomButtonWithStringRes(
                                modifier = Modifier.padding(
                                    horizontal = dimensionResource(id = R.dimen.default_med_dim),
                                    vertical = 0.dp
                                ),
                                textResId = R.string.see_more,
                                onClick = remember(coroutineScope, onNextPoi) {
                                    {
                                        // The launch runs in the composition's scope, so the wait
                                        // does not block the click. onNextPoi runs first. The
                                        // button then stays visible for 500 ms, and throughout
                                        // that time the bottom hook is still suppressed. A second
                                        // tap within that window calls onNextPoi again.
                                        coroutineScope.launch {
                                            onNextPoi?.invoke()
                                            delay(500L)
                                            showSeeMore.value = false
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
            } else {
                // Header mode: elements are either section headers or POI rows, in the order the
                // caller supplied.
                items(recentSearchPois) { item ->
                    if (item is DualHeaderType) {
                        // Because this when is used as an expression with no else branch, these
                        // three branches must cover every DualHeaderType.
                        val headerModel = when (item) {
                            DualHeaderType.TopPoisHeader ->
                                DualHeaderDisplayModel(R.string.search_sections_the_most_searched)

                            // The favourites header gets a right action only when the favourites
                            // section is hidden and the map is enabled. Even then the action is
                            // onRemoveFavourite, which may itself be null.
                            DualHeaderType.FavoriteHeader -> if (showFavouritesSection) {
                                DualHeaderDisplayModel(R.string.search_sections_favourites)
                            } else {
                                DualHeaderDisplayModel(
                                    R.string.search_sections_favourites,
                                    rightAction = if (isMapEnabled) onRemoveFavourite else null
                                )
                            }

                            DualHeaderType.RecentHeader ->
                                DualHeaderDisplayModel(R.string.search_sections_recents)
                        }
                        DualHeaderView(
                            modifier = Modifier.background(color = MaterialTheme.colors.surface),
                            dualHeaderDisplayModel = headerModel
                        )
                    } else {
                        val context = LocalContext.current

                        // The safe cast drops elements that are neither headers nor POIs, so they
                        // produce an empty item.
                        val poiModel = item as? PoiDisplayModel
                        if (poiModel != null) {
                            // indexOf returns the first element that is equal, so equal duplicates
                            // all take the position of the first one.
                            val poiIndex = recentSearchPois.indexOf(item)
                            val styleModel = poiModel.poiStyle

                            val isForbidden = styleModel is PoiStyleDisplayModel.LocationStyle &&
                                    recentSearchPois.none { it is PoiDisplayModel && it.poiStyle is PoiStyleDisplayModel.ManualStyle }
                            // A row is the last in its section when the next element is a header.
                            // Example: [FavoriteHeader, A, B, RecentHeader, C] gives B true, and A
                            // false. C gives false because getOrNull past the end returns null, so
                            // the final row keeps its separator.
                            val isInLastFavouriteItem = recentSearchPois.getOrNull(poiIndex + 1) is DualHeaderType
                            // The pin icon depends on style. A location row shows it only while
                            // not yet located. A manual row follows showSearchInputSection. Any
                            // other style shows it only when the favourites section is hidden.
                            val isPinEnabled = (styleModel as? PoiStyleDisplayModel.LocationStyle)?.isLocated?.not()
                                ?: (styleModel as? PoiStyleDisplayModel.ManualStyle)?.let { showSearchInputSection }
                                ?: !showFavouritesSection
                            // Location rows never show the favourite icon, and manual rows show it
                            // when the recent section is shown.
                            val isFavVisible = when {
                                (styleModel as? PoiStyleDisplayModel.LocationStyle) != null -> false
                                (styleModel as? PoiStyleDisplayModel.ManualStyle) != null -> showRecentSection
                                // A row of any other style shows the icon only if it is not a
                                // top-POI row, is not already a favourite, and the favourites
                                // section is hidden.
                                styleModel !is PoiStyleDisplayModel.TopPoisStyle &&
                                        !poiModel.isFavorite && !showFavouritesSection -> true
                                else -> false
                            }

                            // The helper's click is routed by style: a manual row is removed from
                            // recents, a location row goes to onPoiClicked, and other rows go to
                            // onPoiPinClicked. The secondary icon selects the POI and then clears
                            // the search.
                            val tripleIconModel = TripleIconHelper.buildDisplayModel(
                                context = context,
                                model = poiModel,
                                onClick = {
                                    when (poiModel.poiStyle) {
                                        is PoiStyleDisplayModel.ManualStyle -> onRemoveRecent(poiModel)
                                        is PoiStyleDisplayModel.LocationStyle -> onPoiClicked?.invoke(poiModel)
                                        else -> onPoiPinClicked?.invoke(poiModel)
                                    }
                                },
                                secondaryIconCallback = {
                                    onPoiSelected?.invoke(poiModel)
                                    onClearSearch()
                                },
                                hasSecondaryIcon = isPinEnabled,
                                hasFavoriteIcon = isFavVisible,
                                hasDeleteIcon = false
                            )

                            // A tap on the row fires three callbacks in order: open the POI,
                            // report a recent selection, then report the scroll position.
                            TripleIconView(
                                displayModel = tripleIconModel,
                                showSeparator = !isInLastFavouriteItem,
                                onClick = {
                                    onPoiClicked?.invoke(poiModel)
                                    onRecentItemSelect?.invoke()
                                    onScrollPositionChanged?.invoke(poiModel)
                                },
                            )
                        }
                    }
                }
            }
        }
    )

    // With a threshold of 0 this fires when the last item is reached. Under the see-more button it
    // calls onNextPoi only once the button has been hidden; the header section has no button.
    listState.OnBottomReached(
        buffer = 0,
        onBottomReached = {
            if (showHeaderSection || !showSeeMore.value) {
                // In flat mode this loads the next page only after the see-more button has been
                // hidden. In header mode it fires every time the bottom is reached.
                onNextPoi?.invoke()
            }
        }
    )
}
