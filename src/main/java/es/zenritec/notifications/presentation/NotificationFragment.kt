/*
 * Connects the settings views to NotificationViewModel: row clicks send URIs or permission
 * requests, and a collector tied to the view lifecycle redraws labels and the follow-me switch
 * from uiState. Switching an alert type takes two passes: onTypeClicked starts the checks, and
 * once a later state carries a granted permission for that type the collector calls
 * updateNotificationByType. handledPermission links the two, so each permission result switches a
 * type once.
 */
package es.zenritec.notifications.presentation

import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.clima.weatherapp.R
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.presentation.extensions.gone
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.notifications.databinding.NotificationsHomeFragmentBinding
import es.zenritec.notifications.presentation.model.NotificationPermissionDisplayModel
import kotlinx.coroutines.launch

/**
 * Notification settings home (`climaweather://settings/show/notifications`): the inbox and the alert locations, the
 * follow-me notification and the alert types, each switched through NotificationViewModel's permission and channel checks.
 */
@AndroidEntryPoint(BaseToolbarFragment::class)
internal class NotificationFragment :
    Hilt_NotificationFragment<NotificationViewModel, NotificationsHomeFragmentBinding>() {

    override val bindingInflater: (LayoutInflater) -> NotificationsHomeFragmentBinding = NotificationsHomeFragmentBinding::inflate

    override fun getAnalyticsStructure(): AnalyticsAppStructure = AnalyticsAppStructure.Notifications

    override fun getConfigAdsView(): ConfigAdsView = ConfigAdsView("")

    override fun getToolbar(): BaseToolbar = binding.settingsNotificationsHomeToolbar

    /**
     * With the as? cast, a host activity that does not implement MainListener is simply not
     * notified.
     */
    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    override fun onViewInflated() {
        with(binding) {
            notificationHistoryContainer.setOnClickListener { viewModel.navigateToUri(HISTORY_URI) }
            // Both rows only pass the fixed URIs from the companion object to navigateToUri.
            settingsNotificationsContainer.setOnClickListener { viewModel.navigateToUri(LOCATIONS_URI) }
            // The view model keeps no unread count or air-quality alert
            settingsNotificationsCounter.gone()
            settingsNotificationsHasNewDesc.gone()
            notificationAirQualityContainer.gone()
            notificationAirQualityInfo.gone()
            // Warnings and pollen alerts are read only for the Spanish country
            if (!viewModel.configurationUseCase.isSpanishCountry()) {
                notificationWarningsContainer.gone()
                notificationWarningsInfo.gone()
                notificationPollenContainer.gone()
                notificationPollenInfo.gone()
            }
            switchFollowMeNotif.setOnClickListener {
                // The new value is the opposite of isActivatedAction in uiState, not the switch's
                // own checked flag; the switch is redrawn from the state by the collector below.
                viewModel.updateGeofencing(!viewModel.uiState.value.geofencing.isActivatedAction)
            }
            // The three type rows share onTypeClicked and differ only in the type passed.
            notificationPrecipitationContainer.setOnClickListener { onTypeClicked(NotificationsConfigTypes.PRECIPITATIONS) }
            notificationWarningsContainer.setOnClickListener { onTypeClicked(NotificationsConfigTypes.WARNINGS) }
            notificationPollenContainer.setOnClickListener { onTypeClicked(NotificationsConfigTypes.POLLEN) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to it; the StateFlow then emits its current value again, so the permission branch
            // below may see an already handled state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    showEnabled(binding.notificationPrecipitationEnabled, state.precipitationsNotifEnabled)
                    showEnabled(binding.notificationWarningsEnabled, state.warningNotifEnabled)
                    showEnabled(binding.notificationPollenEnabled, state.pollenNotifEnabled)
                    binding.switchFollowMeNotif.applyEnabledState(state.geofencing.isActivatedAction)
                    // The permission and channel checks passed for the type that was tapped: it is switched now
                    val permission = state.notificationPermission
                    val type = permission.selectedNotification
                    // The identity check !== keeps one permission model from switching its type
                    // twice, as on a collector restart or when another state field changes; a new
                    // model object from the view model counts as a new grant even if equal in
                    // content.
                    if (permission.isPermissionActived && type != null && permission !== handledPermission) {
                        handledPermission = permission
                        // The request is the opposite of what the state shows: with pollen shown
                        // as enabled, the call asks for false.
                        viewModel.updateNotificationByType(type, !isEnabled(state, type))
                    }
                }
            }
        }
    }

    /**
     * Lives on the fragment, not in the collector, so it survives collector restarts; null until
     * the first grant is handled.
     */
    private var handledPermission: NotificationPermissionDisplayModel? = null

    // Switching a type on shows the channel dialog when its channel is disabled; switching it off does not
    private fun onTypeClicked(type: NotificationsConfigTypes) {
        val enabled = isEnabled(viewModel.uiState.value, type)
        // needReturnIfDisable is true exactly when the type is on now, that is, when this tap
        // turns it off.
        viewModel.updateNotificationPermission(type, needReturnIfDisable = enabled)
    }

    /**
     * Any type other than WARNINGS and POLLEN falls to the precipitation flag.
     */
    private fun isEnabled(state: NotificationViewModel.NotificationUiState, type: NotificationsConfigTypes): Boolean =
        when (type) {
            NotificationsConfigTypes.WARNINGS -> state.warningNotifEnabled
            NotificationsConfigTypes.POLLEN -> state.pollenNotifEnabled
            else -> state.precipitationsNotifEnabled
        }

    private fun showEnabled(view: TextView, enabled: Boolean) {
        view.text = getString(if (enabled) R.string.yes else R.string.no)
    }

    companion object {
        private const val HISTORY_URI = "climaweather://settings/show/notifications/history"
        private const val LOCATIONS_URI = "climaweather://settings/show/notifications/locations"
    }
}
