/*
 * Each SearchFragmentCallbacks instance is a one-argument callback whose branch number picks a
 * single reaction of the search screen. Reactions include showing or hiding the info layout,
 * forwarding selections, queries and location results to the view model, building analytics
 * events, and answering permission results. The untyped value is cast to the type that branch
 * expects, so a branch paired with the wrong kind of value throws at the cast. Results leave the
 * screen in two ways: through the activity cast to MainListener (closeSearch, selectLocation,
 * onSearchClosed), or through findNavController().setPreviousResult. The bookmark, removed-search
 * and tutorial analytics branches all end by calling viewModel.resetFocus.
 */
package es.zenritec.search.presentation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.extensions.findRegion
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.extensions.toJson2
import es.zenritec.core.presentation.model.PoiStyleDisplayModel
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventInAppDisplayModel
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.extensions.setPreviousResult
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.customview.FeedbackType
import es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ImageInfoType
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.SelectedPoiDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.search.presentation.model.BookmarkAnalyticsDisplayModel

/**
 * Callbacks used by [SearchFragment]; [branch] selects which one this instance runs.
 */
class SearchFragmentCallbacks(
    val fragment: SearchFragment,
    val branch: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            // Branch 0 receives an ImageInfoType; EmptyData, IntroInfo and ErrorData each fill the
            // info layout with their own image, margin and texts, and any other type hides it.
            0 -> {
                val type = value as ImageInfoType
                val uiBinding = fragment.binding!!.searchInfoLayout

                // The layout is made visible before the type is checked, so the final else branch
                // must hide it again with setGone.
                uiBinding.makeVisible()

                // Only EmptyData gets a secondary button, which calls openWebViewUrl; IntroInfo
                // takes its image and location name from the current flavor's branding and is the
                // only case passing hideValue false.
                if (type == ImageInfoType.EmptyData) fragment.showImageInfo(
                    ImageInfoDisplayModel(
                        image = R.drawable.icon_search_no_results,
                        marginId = R.dimen.image_info_layout_max_side_margin,
                        title = fragment.getString(R.string.errors_search_no_results_title),
                        description = fragment.getString(R.string.errors_search_no_results_desc),
                        secondaryButtonTitle = fragment.getString(R.string.error_search_no_results_button_title),
                        secondaryButtonCallback = fragment.viewModel::openWebViewUrl
                    ), hideValue = true
                ) else if (type == ImageInfoType.IntroInfo) fragment.showImageInfo(
                    ImageInfoDisplayModel(
                        image = fragment.viewModel.flavorRepository.getFlavor().branding().imageNoResults,
                        marginId = R.dimen.image_info_layout_min_side_margin,
                        title = String.format(
                            fragment.getString(R.string.errors_search_no_recents_title),
                            fragment.viewModel.flavorRepository.getFlavor().branding().locationName
                        ),
                        description = fragment.getString(R.string.errors_search_no_recents_desc)
                    ), hideValue = false
                ) else if (type == ImageInfoType.ErrorData) fragment.showImageInfo(
                    ImageInfoDisplayModel(
                        image = R.drawable.icon_error_connection,
                        marginId = R.dimen.image_info_layout_max_side_margin,
                        title = fragment.getString(R.string.connection_error_title),
                        description = fragment.getString(R.string.error_connection_subtitle)
                    ), hideValue = true
                ) else {
                    val infoLayout = fragment.binding!!.searchInfoLayout

                    infoLayout.setGone()
                }
            }

            // Branch 1 handles a tapped POI and tracks the search only while argumentsProcessed is
            // false; when the search was opened from home, the search is closed before
            // onPoiSelected runs.
            1 -> {
                val poi = value as PoiDisplayModel
                if (!fragment.viewModel.argumentsProcessed) fragment.trackSearch(poi.type)
                if (fragment.viewModel.isFromHome()) (fragment.activity as MainListener).closeSearch()
                fragment.viewModel.onPoiSelected(poi)
            }

            2 -> {
                val searchText = value as String
                // Query changes reach the view model only while contentPathSegments is false;
                // otherwise the typed text is dropped.
                if (!fragment.viewModel.contentPathSegments) fragment.viewModel.onSearchQueryChanged(
                    searchText
                )
            }

            3 -> {
                val isRefreshing = value as Boolean
                // If binding is null, the !! throws; the exception is recorded in Crashlytics
                // instead of propagating, so the loading state is simply not updated.
                try {
                    val uiBinding = fragment.binding!!

                    uiBinding.searchBar.setLoading(isRefreshing)
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                }
            }

            // Branch 4 reports a favorite toggle; a null model produces no event and leaves focus
            // untouched.
            4 -> {
                val analyticsModel = value as BookmarkAnalyticsDisplayModel?

                if (analyticsModel != null) {
                    val isFavorite = analyticsModel.isFavorite

                    // The extra in-app event is logged only when the POI was added, not when it
                    // was removed.
                    if (isFavorite) fragment.logInAppEvent(EventInAppDisplayModel("add_favorite"))

                    // With isFavorite true, action is "add_favorite" and itemName is
                    // "add_favorite_home"; with false, they are "remove_favorite" and
                    // "remove_favorite_home".
                    val actionLabel =
                        if (!isFavorite) "remove_favorite" else "add_favorite"
                    val screenView = fragment.viewModel.searchAnalytics.screenView
                    val homeLabel =
                        if (isFavorite) "add_favorite_home" else "remove_favorite_home"
                    val error = analyticsModel.error

                    // A null error gives a null rate, FeedbackType.Error gives "server", and any
                    // other feedback type gives "connection".
                    val category =
                        if (error != null) if (error == FeedbackType.Error) "server" else "connection" else null
                    val poi = analyticsModel.poi

                    // The POI's mimeType is sent as the event's itemId.
                    val popCategory =
                        poi.mimeType

                    val regionList = poi.regionList

                    // actionDetail is the url of the region that findRegion picks from regionList;
                    // it stays null when the list or that region is null.
                    val selectedPoi =
                        if (regionList != null) regionList.findRegion()?.url else null

                    val trackModel = EventTrackDisplayModel(
                        actionId = "click",
                        action = actionLabel,
                        actionFormat = screenView.screenName,
                        actionCategory = poi.type,
                        actionDetail = selectedPoi,
                        itemId = popCategory,
                        itemName = homeLabel,
                        rate = category
                    )
                    fragment.trackEvent(trackModel)

                    fragment.viewModel.resetFocus()
                }
            }

            // Branch 5 reports removal of a recent search, with the POI name as subCategory1 and
            // the same error-to-rate mapping as branch 4.
            5 -> {
                val bookmark = value as BookmarkAnalyticsDisplayModel?
                if (bookmark != null) {
                    val poi = bookmark.poi.name
                    val screenView = fragment.viewModel.searchAnalytics.screenView

                    val error = bookmark.error
                    val errorValue =
                        if (error != null) if (error == FeedbackType.Error) "server" else "connection" else null
                    val event = EventTrackDisplayModel(
                        actionId = "click",
                        action = "removeSearch",
                        subCategory1 = poi,
                        actionFormat = screenView.screenName,
                        rate = errorValue
                    )
                    fragment.trackEvent(event)

                    fragment.viewModel.resetFocus()
                }
            }

            // Branch 6 only checks for non-null: a Unit value tracks the TutorialSwipeHome screen
            // view, while null does nothing.
            6 -> {
                val unit = value as Unit?
                if (unit != null) {
                    fragment.trackScreenView(AnalyticsAppStructure.TutorialSwipeHome)

                    fragment.viewModel.resetFocus()
                }
            }

            // Branch 7 receives the selected POI, a geolocation flag (second) and a close flag
            // (third); a null triple does nothing.
            7 -> {
                val selection = value as Triple<PoiDisplayModel?, Boolean, Boolean>?

                if (selection != null) {
                    fragment.hideKeyboard()

                    // Coming from compare, map, favorites or own sends the choice back as a
                    // serialized bundle (the else part below); all other origins close the search
                    // or return a code or flag.
                    val cameFromComparison =
                        fragment.viewModel.fromCompare || fragment.viewModel.fromMap || fragment.viewModel.fromFavorites || fragment.viewModel.fromOwn
                    val selectedItem = selection.first

                    if (!cameFromComparison) {
                        // When the third flag is set, the search is closed and onSearchClosed is
                        // called without selecting anything.
                        if (selection.third) {
                            (fragment.activity as MainListener).closeSearch()

                            (fragment.activity as MainListener).onSearchClosed()
                        } else {
                            val isGeolocation = selection.second
                            if (fragment.viewModel.isFromHome()) {
                                fragment.logInAppEvent(EventInAppDisplayModel("search_location"))
                                // Example: a geolocation choice while geolocatedPoi does not pass
                                // isNotNull selects "geo" with no POI; any other case, including
                                // geolocation with a known geolocated POI, selects "default" with
                                // selectedItem.
                                if (isGeolocation && !fragment.viewModel.poiSelection.geolocatedPoi.isNotNull()) (fragment.activity as MainListener).selectLocation(
                                    "geo",
                                    null
                                ) else (fragment.activity as MainListener).selectLocation(
                                    "default",
                                    selectedItem
                                )

                                (fragment.activity as MainListener).onSearchClosed()
                            } else {
                                // When noSelectedPoi holds, the search is closed and
                                // add_notification is logged, and the result is still written to
                                // the previous back stack entry afterwards.
                                if (fragment.viewModel.noSelectedPoi) {
                                    (fragment.activity as MainListener).closeSearch()

                                    fragment.logInAppEvent(EventInAppDisplayModel("add_notification"))
                                }
                                val originalValue =
                                    fragment.findNavController()
                                val key = if (isGeolocation) {
                                    "searchCurrentLocation"
                                } else {
                                    "searchResultBundle"
                                }
                                // Example: a geolocation choice stores true under
                                // "searchCurrentLocation"; a normal choice stores selectedItem's
                                // code, or null when no item came with the triple, under
                                // "searchResultBundle".
                                originalValue.setPreviousResult(
                                    key,
                                    if (isGeolocation) {
                                        true
                                    } else {
                                        selectedItem?.code
                                    }
                                )
                            }
                        }
                    } else {
                        val model = selectedItem
                        // A null selected item in these origins sends no result at all.
                        if (model != null) {
                            val label = model.getLocationLabel()
                            // Of these origins, only the favorites flow logs add_favorite.
                            if (fragment.viewModel.fromFavorites) fragment.logInAppEvent(
                                EventInAppDisplayModel("add_favorite")
                            )

                            // The result is a Bundle that itself holds, under the same
                            // "searchResultBundle" key, the toJson2 form of a
                            // SelectedPoiDisplayModel built from the POI's code, label, location
                            // and coordinates.
                            fragment.findNavController()
                                .setPreviousResult("searchResultBundle", Bundle().also { bundle ->
                                    val poiStyle = model.poiStyle
                                    // Coordinates are sent only for LocationStyle POIs; other
                                    // styles send null.
                                    val latLng =
                                        if (poiStyle is PoiStyleDisplayModel.LocationStyle) {
                                            poiStyle.latLng
                                        } else {
                                            null
                                        }

                                    bundle.putSerializable(
                                        "searchResultBundle",
                                        SelectedPoiDisplayModel(
                                            model.code,
                                            label,
                                            model.location,
                                            latLng
                                        ).toJson2()
                                    )
                                })
                        }
                    }
                }
            }

            // Branch 8 receives permission results keyed by permission name; if any permission is
            // granted, the search just closes.
            8 -> {
                val response = value as Map<String, Boolean>

                if (response.values.any { it }) {
                    (fragment.activity as MainListener).closeSearch()
                } else {
                    // The flag becomes true if any requested permission still needs a rationale,
                    // for example when one of two denied permissions does; forEach keeps checking
                    // the rest without changing the outcome.
                    var shouldShowRationale = false
                    response.keys.forEach {
                        if (fragment.shouldShowRequestPermissionRationale(it)) shouldShowRationale =
                            true
                    }
                    // The rationale flag is passed to resetForSettings before the search closes,
                    // so the view model state is updated first.
                    fragment.viewModel.resetForSettings(shouldShowRationale)

                    (fragment.activity as MainListener).closeSearch()
                }
            }

            // Branch 9 receives a POI and a success flag; true tracks the search unless
            // argumentsProcessed is set, while false tracks the geoposition permission settings
            // selection.
            9 -> {
                val result = value as Pair<PoiDisplayModel, Boolean>
                if (result.second) {
                    if (!fragment.viewModel.argumentsProcessed) fragment.trackSearch(result.first.type)
                } else {
                    fragment.trackEvent(
                        EventTrackDisplayModel(
                            actionId = "click",
                            action = "select",
                            subCategory1 = "select_settings",
                            actionFormat = "search_onboarding",
                            source = "geoposition_permission"
                        )
                    )
                }

                // In both cases, the whole pair is forwarded to onLocationUpdated after tracking.
                fragment.viewModel.onLocationUpdated(result)
            }

            // Branch 10 closes the search when it was opened from home and hides the keyboard
            // before toggleFavorite runs for the POI.
            10 -> {
                val poi = value as PoiDisplayModel

                if (fragment.viewModel.isFromHome()) (fragment.activity as MainListener).closeSearch()
                fragment.hideKeyboard()
                fragment.viewModel.toggleFavorite(poi, true, null)
            }

            else -> {
                // Any branch number other than 0 to 10 lands here: it tracks the edit-location
                // access event, then asks the user before selecting the POI.
                val poi = value as PoiDisplayModel

                val search = fragment.viewModel.searchAnalytics.screenView.screenName
                fragment.trackEvent(
                    EventTrackDisplayModel(
                        actionId = "click",
                        action = "access",
                        subCategory1 = "access_edit",
                        actionFormat = search,
                        itemName = "access_edit_location"
                    )
                )

                // Ask before replacing the location with a manually chosen one.
                val viewModel = fragment.viewModel
                // This assignment only publishes the dialog status; onPoiSelected runs later, and
                // only if the dialog invokes the captured lambda.
                viewModel.screenFlowStatus.value = ScreenFlowStatus.IncentiveFlow.ShowIncentive(
                    ScreenFlowStatus.IncentiveTypeFlow.DefaultIncentiveFlow.ShowChangeManualLocationDialog {
                        viewModel.onPoiSelected(poi)
                    }
                )
            }
        }
    }

}
