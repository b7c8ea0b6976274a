/*
 * Draws the notification settings screen in Compose for a NotificationConfigFragment. It collects
 * the view model's notificationConfigFlow and forwards each state field to a fragment callback
 * through keyed LaunchedEffects. It then lays out a scrolling column: a master switch, an optional
 * locations header, a current-location row, one row per saved POI and an entry that opens POI
 * search. A local MutableState, isLoadingPoiNotification, is shared by the fragment, which
 * receives it in two callbacks, and by the switch and every row, which read it as isChecked. As a
 * result they all show the same on/off value.
 */
package es.zenritec.notifications.presentation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.composeColor
import es.zenritec.core.presentation.extensions.getDrawableResId
import es.zenritec.core.presentation.extensions.primaryRegion
import es.zenritec.core.presentation.extensions.secondaryRegion
import es.zenritec.coretemp.presentation.helpers.PoiHelper
import es.zenritec.notifications.presentation.composable.NotificationCtaItem
import es.zenritec.notifications.presentation.composable.NotificationRadioButtonCtaItem
import es.zenritec.notifications.presentation.composable.NotificationSwitchCtaItem
import es.zenritec.notifications.presentation.composable.NotificationTitleItem

/**
 * Because invoke is an operator, an instance can be called like a composable function, with the
 * fragment giving access to its view model, navigator and callbacks.
 */
internal class NotificationConfigContent(private val fragment: NotificationConfigFragment) {
    @Composable
    operator fun invoke() {
        // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and
        // each new state value triggers recomposition.
        val state by fragment.viewModel.notificationConfigFlow.collectAsStateWithLifecycle()
        val scrollState: ScrollState = rememberScrollState()
        // remember keeps this value across recompositions, but not across configuration changes.
        // It starts false until a fragment callback changes it.
        val isLoadingPoiNotification: MutableState<Boolean> = remember { mutableStateOf(false) }
        // Each LaunchedEffect runs on first composition and again only when its key changes. A
        // callback therefore fires once per distinct value rather than on every recomposition, and
        // a repeated equal value does not fire it again.
        LaunchedEffect(state.loading) {
            fragment.onLoading(state.loading)
        }
        LaunchedEffect(state.poiNotifications) {
            fragment.onSuccessPoiNotifications(state.poiNotifications)
        }
        LaunchedEffect(state.isLoadingPoiNotification) {
            // The MutableState itself is passed so the fragment, not this composable, decides the
            // checked value.
            fragment.onLoadingPoiNotification(state.isLoadingPoiNotification, isLoadingPoiNotification)
        }
        LaunchedEffect(state.error) {
            fragment.onError(state.error)
        }
        LaunchedEffect(state.poiNotificationUpdate) {
            fragment.onPoiNotificationUpdate(
                state.poiNotificationUpdate,
                isLoadingPoiNotification,
            )
        }
        Column(
            modifier = Modifier.verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
        ) {
            // The switch ignores the value Compose passes in and asks for the opposite of the
            // shared state. If the state is false, a tap calls updateNotifications(true), and the
            // switch only moves once the fragment writes the state.
            NotificationSwitchCtaItem(
                title = R.string.settings_notifications_enabled,
                isChecked = isLoadingPoiNotification.value,
                onCheckedChange = {
                    fragment.viewModel.updateNotifications(!isLoadingPoiNotification.value)
                },
            )
            // The header is shown when at least one of the two sections below it will appear.
            if (state.isLocationEnabled || state.poiNotifications.isNotEmpty()) {
                NotificationTitleItem(
                    height = dimensionResource(R.dimen.settings_item_title_height),
                    title = R.string.settings_notifications_locations,
                )
            }
            if (state.isLocationEnabled) {
                NotificationRadioButtonCtaItem(
                    iconId = R.drawable.icon_current_location,
                    title = stringResource(R.string.search_promoted_my_location),
                    primaryRegion = state.poiDisplayModel?.getCurrentLocationLabel() ?: stringResource(
                        R.string.search_error_location,
                    ),
                    regionColor = composeColor(R.attr.colorOnBackground),
                    isSelected = state.isPoiGeoChecked,
                    isChecked = isLoadingPoiNotification.value,
                    onCheckedChange = fragment.viewModel::onPoiGeoClicked,
                )
            }
            if (state.poiNotifications.isNotEmpty()) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.default_x_large_dim)),
                )
                // One radio row is built per entry, and each tap hands the whole entry to the view
                // model.
                state.poiNotifications.forEach { entry ->
                    val poi = entry.poiNotification
                    // Falls back to the secondary region when the primary one has no name
                    var region = poi.regions?.primaryRegion()?.name ?: ""
                    // Missing regions or an empty primary name both lead to the secondary lookup.
                    // If that also fails, the row shows an empty region.
                    if (region.isEmpty()) {
                        region = poi.regions?.secondaryRegion()?.name ?: ""
                    }
                    NotificationRadioButtonCtaItem(
                        iconId = if (!poi.isGeoLoc) {
                            PoiHelper.getIconResId(poi.type)
                        } else {
                            poi.getIconName()?.let {
                                LocalContext.current.getDrawableResId(it)
                            } ?: R.drawable.icon_poi_city
                        },
                        title = poi.name,
                        primaryRegion = region,
                        regionColor = if (!poi.isGeoLoc) {
                            composeColor(R.attr.colorOnBackground)
                        } else {
                            null
                        },
                        isSelected = entry.isSelected,
                        isChecked = isLoadingPoiNotification.value,
                        onCheckedChange = {
                            fragment.viewModel.onPoiClicked(entry)
                        },
                    )
                }
            }
            Spacer(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.default_x_large_dim)),
            )
            // Navigates to POI search so the user can add a location.
            NotificationCtaItem(
                lines = R.string.settings_home_screen_add_location,
                onClick = {
                    fragment.navigator.navigateToPoiSearch()
                },
            )
        }
    }
}
