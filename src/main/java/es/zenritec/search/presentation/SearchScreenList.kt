/*
 * Lays out the search screen as one column: an optional progress bar, an optional location
 * tooltip, an optional settings entry point, then another SearchList overload fed with the results
 * and suggestions, then a report link. The flags decide which rows appear. A name search runs
 * while isSearching is true, and a navigation source hides the entry point and the search input.
 * Taps on a POI are routed to one of three callbacks by the rule in onPoiClicked, and
 * onHideKeyboard is reused for both clearing the search and a focus change.
 */
package es.zenritec.search.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.clima.weatherapp.R
import es.zenritec.core.presentation.model.PoiStyleDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel

/**
 * The search screen's list as the search fragment lays it out: a progress bar while a name search
 * runs, the location tooltip, the entry point to the location settings, then the suggestions
 * (favourites, recents, top POIs) or the results of a name search, and the report link under
 * the results.
 */
@Composable
fun SearchList(
    isSearching: Boolean,
    hasNavigationSource: Boolean,
    showTooltip: Boolean,
    showEntryPoint: Boolean,
    showTooltipResultSearch: Boolean,
    goTopEvent: Boolean,
    poiList: List<Any>?,
    suggestions: List<Any>?,
    onPoiClick: (PoiDisplayModel) -> Unit,
    onLocationClick: () -> Unit,
    onCloseTooltip: () -> Unit,
    onReportContent: () -> Unit,
    onFavoriteClick: (PoiDisplayModel) -> Unit,
    onReportSuggestedLocation: (PoiDisplayModel) -> Unit,
    onDeleteRecent: (PoiDisplayModel) -> Unit,
    onClickTooltipSuggestion: (PoiDisplayModel) -> Unit,
    onClickEntryPoint: () -> Unit,
    onHideKeyboard: () -> Unit,
    onLastItemReached: () -> Unit,
) {
    // One base modifier is shared by the three text rows. Each row appends its own clickable,
    // which makes a new modifier and leaves the shared base unchanged.
    val padding = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.default_med_dim))
    Column(modifier = Modifier.fillMaxWidth()) {
        if (isSearching) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // The tooltip appears only when both flags are true, and tapping its text closes it
        // through onCloseTooltip.
        if (showTooltip && showTooltipResultSearch) {
            Text(
                text = stringResource(R.string.search_tooltip_location),
                modifier = padding.clickable(onClick = onCloseTooltip)
            )
        }
        // A navigation source suppresses the entry point even when showEntryPoint is true.
        if (showEntryPoint && !hasNavigationSource) {
            Text(
                text = stringResource(R.string.search_entry_point),
                modifier = padding.clickable(onClick = onClickEntryPoint)
            )
        }
        // A null poiList is treated as empty, so the header section shows both for a null list and
        // for an empty one.
        val results = poiList.orEmpty()
        // The recent section is always off here, and the suggestions are passed in as
        // recentSearchPois. A null suggestions list becomes empty.
        SearchList(
            showHeaderSection = results.isEmpty(),
            showRecentSection = false,
            showSearchInputSection = !hasNavigationSource,
            shouldScrollToTop = goTopEvent,
            transformedPoiList = results,
            recentSearchPois = suggestions.orEmpty(),
            onRemoveRecent = onDeleteRecent,
            onPoiClicked = { poi ->
                when {
                    // Order matters. A location-style POI always opens location handling, even
                    // while the tooltip shows. For example, with both tooltip flags true, a
                    // location-style tap calls onLocationClick and any other tap calls
                    // onClickTooltipSuggestion.
                    poi.poiStyle is PoiStyleDisplayModel.LocationStyle -> onLocationClick()
                    showTooltip && showTooltipResultSearch -> onClickTooltipSuggestion(poi)
                    else -> onPoiClick(poi)
                }
            },
            onPoiSelected = onReportSuggestedLocation,
            onPoiPinClicked = onFavoriteClick,
            onClearSearch = onHideKeyboard,
            onScrollToTopOnFocusChange = onHideKeyboard,
            onNextPoi = onLastItemReached
        )
        // The report link shows when there are results, or when suggestions are null or empty. For
        // example, no results with three suggestions hides it, while no results with no
        // suggestions shows it.
        if (results.isNotEmpty() || suggestions.isNullOrEmpty()) {
            Text(
                text = stringResource(R.string.search_report_place),
                modifier = padding.clickable(onClick = onReportContent)
            )
        }
    }
}
