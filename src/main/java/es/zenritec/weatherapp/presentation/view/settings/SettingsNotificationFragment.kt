/*
 * Home screen of the notification settings. It shows the master switch and yes/no labels for POI
 * and warning notifications, and navigates to the config screen or the warnings entity screen. If
 * the app flavor has no warnings, the warnings rows are hidden. Before observing the three view
 * model values, observeViewModel removes existing observers on them so that repeated calls do not
 * stack duplicates. observeStates also detaches the view lifecycle owner's observers on the same
 * three values.
 */
package es.zenritec.weatherapp.presentation.view.settings

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import b7.gone
import b7.observe
import b7.removeObservers
import com.clima.weatherapp.R
import d7.NavigationHost
import es.zenritec.core.presentation.adapter.holder.BaseToolbar
import i8.AppFlavor
import n7.BaseFragment
import qe.NotificationViewModel
import wd.FragmentNotificationBinding
import z6.NotificationScreen

class SettingsNotificationFragment : BaseFragment<NotificationViewModel, FragmentNotificationBinding>() {
    override fun observeStates() {
        super.observeStates()

        // This detaches observers held by the view lifecycle owner, whereas observeViewModel
        // registers its observers with the fragment itself.
        viewLifecycleOwner.removeObservers(
            listOf(
                viewModel.notificationsEnabled,
                viewModel.poiNotificationsEnabled,
                viewModel.warningNotificationsEnabled
            ),
        )
    }

    override fun getToolbar(): BaseToolbar = dataBinding.settingsNotificationsHomeToolbar

    override fun navigateBack() {
        (activity as? NavigationHost)?.navigateBack()
    }

    override fun getNotificationArgs(): NotificationScreen = NotificationScreen.NotificationHomeScreen

    override fun getAnalyticsScreen() = Triple("settings/notifications", "", null)

    override fun setupClickListeners() {
        with(dataBinding) {
            // Both the warnings container and its info text are hidden. The container's click
            // listener is still set but cannot be reached while the view is gone.
            if (!AppFlavor.isWarningsAvailable()) {
                notificationWarningsContainer.gone()
                notificationWarningsInfo.gone()
            }

            homeButton.setOnClickListener {
                findNavController().popBackStack()
            }
            notificationWarningsContainer.setOnClickListener {
                findNavController().navigate(
                    SettingsNotificationFragmentDirections.actionSettingsNotificationsHomeFragmentToSettingsNotificationsEntityFragment(),
                )
            }
            configSwitch.setOnClickListener {
                findNavController().navigate(
                    SettingsNotificationFragmentDirections.actionSettingsNotificationsHomeFragmentToSettingsNotificationsConfigFragment(
                        arguments =
                            Bundle().apply {
                                // The config screen lowercases this value and uses it for its
                                // notification arguments.
                                putString("notificationType", "poi")
                            },
                    ),
                )
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Clearing earlier registrations first leaves each value with a single active observer
        // after every call.
        removeObservers(
            listOf(
                viewModel.notificationsEnabled,
                viewModel.poiNotificationsEnabled,
                viewModel.warningNotificationsEnabled
            ),
        )

        observe(viewModel.notificationsEnabled) { state ->
            if (state) {
                context?.let {
                    // This uses the same channel helper as the config screen, but with a fixed
                    // first argument of 4 and without the API-level check.
                    androidx.emoji2.text.flatbuffer.a_2.a(4, viewModel.notificationChannelManager, it)
                }
            }
            dataBinding.configSwitch.setSwitchState(state)
        }

        // Shows yes or no from string resources.
        observe(viewModel.poiNotificationsEnabled) { state ->
            if (state) dataBinding.yesNoText.text =
                getString(R.string.yes) else dataBinding.yesNoText.text = getString(R.string.no)
        }

        observe(viewModel.warningNotificationsEnabled) { state ->
            if (state) dataBinding.statusText.text =
                getString(R.string.yes) else dataBinding.statusText.text = getString(R.string.no)
        }
    }

    override fun getLayoutId() = R.layout.settings_notifications_home_fragment

    companion object {
        const val defaultIndex = 0
    }
}
