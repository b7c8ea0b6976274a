/*
 * Shows and edits the point-of-interest notification settings: a switch for enabling
 * notifications, a list of saved POIs, and a button that opens search to add another POI. When
 * search returns a POI id under the navigation result key "searchResultBundle", onViewCreated
 * passes it to the view model to save and then stops observing that result. observeViewModel keeps
 * the list container's visibility, the adapter's items and enabled flag, and the switch in step
 * with the view model. Turning notifications on also runs setupNotificationChannel. The
 * "notificationType" argument feeds both getNotificationType and getNotificationArgs.
 */
package es.zenritec.weatherapp.presentation.view.settings

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import b7.getNavigationResult
import b7.gone
import b7.isEmpty
import b7.observe
import b7.removeObservers
import b7.visible
import com.clima.weatherapp.R
import d7.NavigationHost
import es.zenritec.core.presentation.adapter.holder.BaseToolbar
import fe.PoiAdapter
import io.didomi.sdk.r1_2
import kotlinx.coroutines.launch
import n7.BaseFragment
import qe.NotificationConfigViewModel
import wd.FragmentNotificationConfigBinding
import z6.NotificationScreen
import java.util.Locale

class SettingsNotificationConfigFragment :
    BaseFragment<NotificationConfigViewModel, FragmentNotificationConfigBinding>() {
    /**
     * Stays null until the first POI list emission creates it, and the notificationsEnabled
     * observer skips it while it is null.
     */
    var poiAdapter: PoiAdapter? = null

    override fun getToolbar(): BaseToolbar = dataBinding.settingsNotificationsConfigToolbar

    fun setupNotificationChannel() {
        // Channel setup runs only on API 26 (O) and later, and is skipped when the fragment has no
        // context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context?.let {
                androidx.emoji2.text.flatbuffer.a_2.a(
                    viewModel.notificationChannelType(),
                    viewModel.notificationChannelManager,
                    it
                )
            }
        }
    }

    /**
     * Lowercased with the default locale, so "POI" becomes "poi". A missing argument gives an
     * empty string.
     */
    override fun getNotificationArgs() =
        NotificationScreen.NotificationConfigScreen(
            arguments?.getString("notificationType")?.lowercase(Locale.getDefault()) ?: ""
        )

    override fun navigateBack() {
        (activity as? NavigationHost)?.navigateBack()
    }

    /**
     * Returns the raw argument without lowercasing, and null when it is absent.
     */
    override fun getNotificationType() = arguments?.getString("notificationType")

    override fun getAnalyticsScreen() = Triple("settings/notifications", "", null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The search screen sets this value after the user picks a POI. It is null when there is
        // no result to handle.
        val bundle =
            findNavController().getNavigationResult<String>("searchResultBundle")

        if (bundle != null) {
            observe(bundle) {
                // Null ids are ignored. The save is launched in the view model's own scope, not in
                // the fragment's scope.
                it?.let { poiId ->
                    viewModel.viewModelScope.launch { viewModel.saveNotificationPoi(poiId) }
                }
                r1_2.L0(bundle)
                // The observer is removed after its first delivery, so the result is handled only
                // once.
                removeObservers(listOf(bundle))
            }
        }
    }

    override fun setupClickListeners() {
        with(dataBinding) {
            addPoiButton.setOnClickListener {
                findNavController().navigate(
                    SettingsNotificationConfigFragmentDirections.actionSettingsNotificationsConfigFragmentToSearchFragment(
                        Bundle().apply {
                            // This flag goes to search in the bundle. The chosen id comes back
                            // through searchResultBundle, which onViewCreated reads.
                            putBoolean("setNotificationPoi", true)
                        }
                    )
                )
            }

            notificationSwitch.setOnClickListener {
                // The view model gets the switch's isSelected value at click time. The switch's
                // shown state is then set back by the notificationsEnabled observer.
                viewModel.onNotificationsSwitchClicked(it.isSelected)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewLifecycleOwner.observe(viewModel.notificationPois) {
            if (it.isEmpty()) {
                dataBinding.notificationPoiContainer.gone()
            } else {
                dataBinding.notificationPoiContainer.visible()
            }

            // The adapter is created and attached only when the list reports empty. Later
            // emissions reuse it and only replace its items.
            if (dataBinding.notificationsPoiList.isEmpty()) {
                poiAdapter = PoiAdapter(viewModel::onPoiClick)
                dataBinding.notificationsPoiList.adapter = poiAdapter
            }
            // Hands the adapter its own list copy of the emitted collection.
            poiAdapter?.items = it.toList()
        }

        viewLifecycleOwner.observe(viewModel.notificationsEnabled) { state ->
            dataBinding.notificationSwitch.setSwitchState(state)
            if (state) setupNotificationChannel()
            // When notifications are off, the container is dimmed to 40% opacity rather than
            // hidden.
            if (state) dataBinding.notificationPoiContainer.alpha =
                1f else dataBinding.notificationPoiContainer.alpha = 0.4f

            poiAdapter?.apply {
                this.enabled = state
                // Rebinds every row so each one reflects the new enabled flag.
                notifyDataSetChanged()
            }
        }
    }

    override fun getLayoutId() = R.layout.settings_notifications_config_fragment

    companion object {
        const val defaultIndex = 0
    }
}
