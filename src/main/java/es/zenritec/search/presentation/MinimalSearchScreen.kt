/*
 * Shows a full-size search screen whose content is capped at a tablet width and driven by the
 * state that SearchViewModel exposes. On first composition it asks the view model for an initial
 * search seeded with the caller's recents, then collects uiState to drive a location-permission
 * prompt, a result list and an info panel. Each keystroke in the search field goes to the view
 * model. Tapping a row either handles the user's location or selects a place and closes the
 * screen, and both paths report a tracking event through onPoiSelected.
 */
package es.zenritec.search.presentation

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import androidx.core.app.ActivityCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.PermissionRequestEffect
import es.zenritec.core.presentation.composable.component.VerticalAnimation
import es.zenritec.core.presentation.extensions.findActivity
import es.zenritec.core.presentation.model.PoiStyleDisplayModel
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.ImageInfoComponent
import es.zenritec.coretemp.presentation.compose.component.SearchEditableView
import es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ImageInfoType
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel

@Composable
fun MinimalSearchScreen(
    onBack: (() -> Unit)?,
    onClose: (() -> Unit)?,
    recents: List<PoiDisplayModel> = emptyList(),
    onPoiSelected: ((EventTrackDisplayModel) -> Unit)?,
    viewModel: SearchViewModel = hiltViewModel()
) {
    val maxListWidth = dimensionResource(R.dimen.max_tablet_width)
    // Can be null, for example when the context is not inside an activity; it is only used for the
    // rationale check below, where null leaves the flag false.
    val activity = findActivity()
    var firstInteraction by remember { mutableStateOf(false) }
    // May be null when no software keyboard controller is available; the safe call on hide
    // tolerates that.
    val keyboardController = LocalSoftwareKeyboardController.current


    VerticalAnimation {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.surface)
        ) {
            val content = createRef()

            Box(
                modifier = Modifier
                    .constrainAs(content) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // Fills the space between the parent's start and end, but never beyond
                        // maxListWidth. Because both edges are linked, a narrower box sits centred
                        // between them.
                        width = Dimension.fillToConstraints.atMost(maxListWidth)
                    },
                contentAlignment = Alignment.TopStart

            ) {

                // The flag is flipped before the load call, so a recomposition triggered by the
                // resulting state change skips this block.
                if (!firstInteraction) {
                    firstInteraction = true

                    // Passes the caller's recents, empty by default, into the first load together
                    // with fixed first and second values.
                    viewModel.loadInitialSearch(Triple(true, "", recents))
                }

                // Collection follows the lifecycle, so updates pause while the screen is below the
                // started state and resume afterwards.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()

                // A non-null request launches the permission dialog for both fine and coarse
                // location; a null value shows nothing.
                uiState.requestLocationPermission?.let {
                    PermissionRequestEffect(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    ) { result ->
                        when {
                            // Only handled when no permission was granted
                            result.none { it.value } -> {
                                // Becomes true if, for at least one denied permission, an activity
                                // exists and the rationale check returns true. For example, if
                                // both permissions are denied and only fine location reports true,
                                // the flag is true and the screen stays open.
                                var deniedDontAskAgain = false
                                result.forEach {
                                    if (activity?.let { currentActivity ->
                                            ActivityCompat.shouldShowRequestPermissionRationale(
                                                currentActivity, it.key
                                            )
                                        } == true) {
                                        deniedDontAskAgain = true
                                    }
                                }
                                // The view model always learns the outcome first; only when the
                                // flag stayed false does the screen then navigate back.
                                viewModel.resetForSettings(deniedDontAskAgain)
                                if (deniedDontAskAgain.not()) {
                                    onBack?.invoke()
                                }
                            }
                        }
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(vertical = dimensionResource(R.dimen.default_med_dim)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Every change to the text is forwarded unfiltered. Any debouncing or minimum
                    // length is left to the view model.
                    SearchEditableView(
                        modifier = Modifier.fillMaxWidth()
                            .padding(
                                start = dimensionResource(R.dimen.default_med_dim),
                                top = dimensionResource(R.dimen.default_x_large_dim),
                                end = dimensionResource(R.dimen.default_med_dim)
                            ),
                        placeholderResId = R.string.search_ellipsize,
                        enabled = true,
                        onValueChange = { filter ->
                            viewModel.onSearchQueryChanged(filter)
                        }
                    )

                    // The suggestions and the search results both come as suggestionData, with
                    // their section headers; the location row reports the user's location.
                    SearchList(
                        showHeaderSection = true,
                        showRecentSection = false,
                        showSearchInputSection = false,
                        shouldScrollToTop = uiState.goTopEvent,
                        transformedPoiList = uiState.poiListDisplayModel.orEmpty(),
                        recentSearchPois = uiState.suggestionData.orEmpty(),
                        onRemoveRecent = {},
                        onPoiClicked = { model ->
                            if (model.poiStyle is PoiStyleDisplayModel.LocationStyle) {
                                // The location row reports a settings-selection event and then
                                // updates the location, but it does not close the screen. The user
                                // stays here to see results for that position.
                                onPoiSelected?.invoke(
                                    EventTrackDisplayModel(
                                        event = "click",
                                        name = "select",
                                        interactionAction = "select_settings",
                                        interactionLocation = "search_onboarding",
                                        interactionActionName = "geoposition_permission",
                                    )
                                )
                                // The false second value is passed along with the tapped model
                                // exactly as given.
                                viewModel.onLocationUpdated(Pair(model, false))
                            } else {
                                // The current query is read before onPoiSelected runs, so the
                                // event carries the text the user typed when the row was tapped,
                                // stored in the errorType field.
                                val query = viewModel.searchQuery
                                onPoiSelected?.invoke(
                                    EventTrackDisplayModel(
                                        event = "search",
                                        name = "search",
                                        interactionAction = "search_bar",
                                        interactionLocation = "search_onboarding",
                                        interactionActionName = model.name,
                                        errorType = query
                                    )
                                )
                                // The view model receives the selection before onClose is called,
                                // so closing happens only after the selection has been handed
                                // over.
                                viewModel.onPoiSelected(model)
                                onClose?.invoke()
                            }
                        },
                        onPoiPinClicked = {},
                        onClearSearch = {},
                        onScrollToTopOnFocusChange = {
                            keyboardController?.hide()
                        },
                        onNextPoi = viewModel::onLastItemReached
                    )

                    // Without an info type no panel is drawn. Otherwise the panel appears below
                    // the list, and its content depends on which case is set.
                    uiState.infoType?.let {
                        val modelData = when (it) {
                            // No-results case: this is the only panel with a button, and pressing
                            // it calls the view model's web view opener.
                            ImageInfoType.EmptyData -> {
                                ImageInfoDisplayModel(
                                    image = R.drawable.icon_search_no_results,
                                    sideMargin = R.dimen.image_info_layout_max_side_margin,
                                    title = stringResource(R.string.errors_search_no_results_title),
                                    subtitle = stringResource(R.string.errors_search_no_results_desc),
                                    button = stringResource(R.string.error_search_no_results_button_title),
                                    buttonAction = viewModel::openWebViewUrl
                                )
                            }

                            ImageInfoType.IntroInfo -> {
                                // The logo comes from the current flavor and falls back to the
                                // no-results icon when the flavor has none. The title template is
                                // filled with the app name.
                                ImageInfoDisplayModel(
                                    image = viewModel.flavorProvider.getFlavor().flavorInfo.logo ?: R.drawable.icon_search_no_results,
                                    sideMargin = R.dimen.image_info_layout_min_side_margin,
                                    title = stringResource(R.string.errors_search_no_recents_title).format(
                                        stringResource(R.string.app_name)
                                    ),
                                    subtitle = stringResource(R.string.errors_search_no_recents_desc),
                                )
                            }

                            // Connection error case: it shows an image, title and subtitle but
                            // offers no retry button.
                            ImageInfoType.ErrorData -> {
                                ImageInfoDisplayModel(
                                    image = R.drawable.icon_error_connection,
                                    sideMargin = R.dimen.image_info_layout_max_side_margin,
                                    title = stringResource(R.string.connection_error_title),
                                    subtitle = stringResource(R.string.error_connection_subtitle),
                                )
                            }

                            else -> {
                                null
                            }
                        }

                        modelData?.let { model ->
                            ImageInfoComponent(
                                imageInfo = model
                            )
                        }
                    }
                }


            }
        }
    }
}
