/*
 * Shows a settings screen where the user picks which places get notifications. The fragment hosts
 * a ComposeView that reads the view model's `baseUiState`. It draws a geolocation switch, then one
 * radio row per entry in `poiNotifications`. User actions go to `updateGeoNotificationsState` and
 * `onUpdatePoi`. Analytics are driven by one-shot flags in that state: two effects send an event
 * when a flag is set, then clear it through `mutableUiState`.
 */
package es.zenritec.notifications.presentation

import es.zenritec.coretemp.presentation.view.BaseToolbarFragment

import android.view.LayoutInflater
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.extensions.getFallbackRegion
import es.zenritec.core.presentation.extensions.getFirstRegion
import es.zenritec.core.presentation.extensions.getIDrawableByIdentifier
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventInAppDisplayModel
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.notifications.databinding.NotificationsExtraLocationsFragmentBinding
import es.zenritec.notifications.presentation.composable.NotificationRadioButtonCtaItem
import es.zenritec.notifications.presentation.composable.NotificationSwitchCtaItem
import kotlinx.coroutines.flow.update

/**
 * The Hilt-generated base class named in the supertype extends `BaseToolbarFragment`, as the
 * annotation argument declares.
 */
@AndroidEntryPoint(BaseToolbarFragment::class)
class NotificationExtraLocationsFragment :
	Hilt_NotificationExtraLocationsFragment<NotificationExtraLocationsViewModel, NotificationsExtraLocationsFragmentBinding>() {

	override val bindingInflater: (LayoutInflater) -> NotificationsExtraLocationsFragmentBinding = NotificationsExtraLocationsFragmentBinding::inflate
	override fun getAnalyticsStructure(): AnalyticsAppStructure = AnalyticsAppStructure.ConfigNotifications
	override fun getConfigAdsView(): ConfigAdsView = ConfigAdsView("")
	override fun getToolbar(): BaseToolbar = binding.settingsNotificationsConfigToolbar

	/**
	 * The safe cast means nothing happens when the host activity is not a `MainListener`;
	 * otherwise it reports no selected feature by passing null.
	 */
	override fun notifyMainListener() {
		(activity as? MainListener)?.onFeatureSelected(null)
	}

	override fun onViewInflated() {
		binding.notificationConfig.apply {
			// Dispose the Composition when viewLifecycleOwner is destroyed
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
			setContent {
				EltScreen {
					// The state is collected only while the view lifecycle is at least STARTED,
					// and each new value recomposes the readers below.
					val uiStatePlace by viewModel.baseUiState.collectAsStateWithLifecycle()

					// This effect restarts only when the geo flag changes value. `isUpdatedGeo`
					// decides whether that change is reported. For example, going from off to on
					// with `isUpdatedGeo` true sends `select_settings_switch_on`.
					LaunchedEffect(uiStatePlace.isNotificationGeoEnabled) {
						if (uiStatePlace.isUpdatedGeo) {
							val value = if (uiStatePlace.isNotificationGeoEnabled) "on" else "off"
							trackEvent(
								EventTrackDisplayModel(
									event = "click",
									name = "select",
									interactionAction = "select_settings",
									interactionLocation = "settings_notifications_edit",
									interactionActionName = "select_settings_switch_$value",
									interactionElement = "notification_geolocation"
								)
							)
							// Clearing `isUpdatedGeo` stops a later flag change from being
							// reported unless the view model sets it again. Clearing it does not
							// rerun this effect, because it is not the key.
							viewModel.mutableUiState.update { state -> state.copy(isUpdatedGeo = false) }
						}
					}

					// This effect is keyed on the flag itself. Resetting the flag to false
					// restarts the effect, which then skips the body, so each true value logs one
					// event.
					LaunchedEffect(uiStatePlace.sendAddNotificationAnalytic) {
						if (uiStatePlace.sendAddNotificationAnalytic) {
							logInAppEvent(
								EventInAppDisplayModel(
									name = "add_notification"
								)
							)
							viewModel.mutableUiState.update { state -> state.copy(sendAddNotificationAnalytic = false) }
						}
					}

					// `R` comes from the app module, so these attributes and dimensions are
					// resolved from the app's resources.
					ConstraintLayout(
						modifier = Modifier
							.background(color = getColorFromAttr(R.attr.defaultBackground))
							.fillMaxWidth()
					) {
						val mediumDim = dimensionResource(R.dimen.default_med_dim)
						val xLargeDim = dimensionResource(R.dimen.default_x_large_dim)
						val maxTabletWidth = dimensionResource(R.dimen.max_tablet_width)
						val column = createRef()

						LazyColumn(
							modifier = Modifier
								.constrainAs(column) {
									top.linkTo(parent.top)
									bottom.linkTo(parent.bottom)
									start.linkTo(parent.start, margin = mediumDim)
									end.linkTo(parent.end, margin = mediumDim)
									// Both horizontal edges are linked, so the column fills the
									// width between the margins. On wide screens it is capped at
									// `maxTabletWidth` and stays centred.
									width = Dimension.fillToConstraints.atMost(maxTabletWidth)
									height = Dimension.fillToConstraints
								},
							contentPadding = PaddingValues(
								top = xLargeDim,
								bottom = mediumDim,
							),
							verticalArrangement = Arrangement.spacedBy(mediumDim)
						) {
							item {
								NotificationSwitchCtaItem(
									iconRes = R.drawable.icon_current_location,
									labelRes = R.string.search_promoted_my_location,
									description = if (uiStatePlace.isNotificationGeoEnabled) {
										uiStatePlace.poiGeo?.getLocationLabel()
											?: stringResource(R.string.search_error_location)
									} else {
										stringResource(R.string.search_error_location)
									},
									checked = uiStatePlace.isNotificationGeoEnabled,
									onCheckedChange = viewModel::updateGeoNotificationsState
								)
							}

							items(uiStatePlace.poiNotifications.size) { index ->
								val model = uiStatePlace.poiNotifications[index]
								val poi = model.poi

								// The region text uses the first region's name and falls back to
								// the fallback region's name. If neither exists, the description
								// is an empty string.
								var region = poi.regionList?.getFirstRegion()?.name.orEmpty()
								if (region.isEmpty()) {
									region = poi.regionList?.getFallbackRegion()?.name.orEmpty()
								}

								NotificationRadioButtonCtaItem(
									iconRes = if (poi.isForeign) {
										poi.getRegionCode()?.getIDrawableByIdentifier() ?: R.drawable.icon_poi_city
									} else {
										poi.getTypeResId()
									},
									title = poi.name,
									description = region,
									color = if (!poi.isForeign) getColorFromAttr(R.attr.colorOnBackground) else null,
									selected = model.isSelected && uiStatePlace.isNotificationEnabled,
									enabled = uiStatePlace.isNotificationEnabled,
									onClick = {
										val event = if (model.isSelected) "remove" else "add"
										val elemento = if (model.isSelected) "remove_notification" else "add_notification"
										trackEvent(
											EventTrackDisplayModel(
												event = "click",
												name = event,
												interactionAction = elemento,
												interactionLocation = "settings_notifications_edit",
												locationType = poi.type,
												province = poi.regionList?.getFirstRegion()?.url,
												productLocation = poi.url
											)
										)
										viewModel.onUpdatePoi(model)
									},
								)
							}
						}
					}
				}
			}
		}
	}
}
