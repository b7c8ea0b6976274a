/*
 * Shows the settings screen as a Compose list inside a view-binding fragment and turns taps on its
 * rows into navigation states and analytics events. onViewInflated places SettingsView in the
 * binding's compose view, and SettingsView reads the view model's state to pick one row composable
 * per entry. A tap on a call-to-action row first pushes a ScreenFlowStatus through
 * handleSettingSelected, then sends an access event through trackSettingAccess and trackAccess.
 * Unit choices go to the view model's wind and temperature setters and send select events. Back
 * handling depends on the host activity, which must implement MainListener.
 */
package es.zenritec.weatherapp.presentation.view.settings

import es.zenritec.coretemp.presentation.view.BaseToolbarFragment

import android.view.LayoutInflater
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.presentation.extensions.isTablet
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.SettingsConfigElement
import es.zenritec.coretemp.presentation.model.SettingsConfigStruct
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.weatherapp.databinding.SettingsFragmentBinding
import es.zenritec.weatherapp.presentation.composable.settings.SettingBrandItem
import es.zenritec.weatherapp.presentation.composable.settings.SettingCtaItem
import es.zenritec.weatherapp.presentation.composable.settings.SettingsTitleItem
import es.zenritec.weatherapp.presentation.composable.settings.SettingsUnitsItem
import es.zenritec.weatherapp.presentation.viewmodel.SettingsViewModel
import com.clima.weatherapp.R

/**
 * With a base class given to the annotation, Hilt generates Hilt_SettingsFragment extending
 * BaseToolbarFragment, and this class extends that generated class with its view model and binding
 * types.
 */
@AndroidEntryPoint(BaseToolbarFragment::class)
internal class SettingsFragment : Hilt_SettingsFragment<SettingsViewModel, SettingsFragmentBinding>() {

    /**
     * The inflated layout must provide the settingsList compose view and the settingsToolbar used
     * below.
     */
    override val bindingInflater: (LayoutInflater) -> SettingsFragmentBinding = SettingsFragmentBinding::inflate

    override fun getAnalyticsStructure() = AnalyticsAppStructure.Settings

    override fun getConfigAdsView() =
        ConfigAdsView("")

    /**
     * A NavBack status reaches the base handler only while the host's isReady() is false; while it
     * is true, NavBack is dropped here. Every other status always goes to super. The hard cast
     * throws if the fragment is detached or its activity does not implement MainListener.
     */
    override fun handleScreenFlow(screenFlowStatus: ScreenFlowStatus) {
        if (screenFlowStatus is ScreenFlowStatus.CommonFlow.NavBack) {
            with(activity as MainListener) {
                if (!isReady()) {
                    super.handleScreenFlow(screenFlowStatus)
                }
            }
        } else super.handleScreenFlow(screenFlowStatus)
    }

    /**
     * Uses safe casts, so it does nothing when there is no MainListener activity. When the toolbar
     * is disabled it calls onFeatureSelected(null); otherwise it calls onFirstAction().
     */
    fun handleBackNavigation() {
        if (!viewModel.toolbarEnabled) {
            (activity as? MainListener)?.onFeatureSelected(null)
        } else {
            (activity as? MainListener)?.onFirstAction()
        }
    }

    override fun onViewInflated() {
        binding.settingsList.apply {
            // The composition is tied to the view lifecycle, not the fragment's, so it is disposed
            // together with the view that binding points to.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                EltScreen { SettingsView() }
            }
        }
    }

    /**
     * Reads the same isReady() flag that decides whether handleScreenFlow forwards NavBack, and
     * throws under the same cast conditions.
     */
    fun isFullScreen(): Boolean = (activity as MainListener).isReady()

    override fun getToolbar(): BaseToolbar = binding.settingsToolbar

    @Composable
    fun SettingsView() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so
        // each new state from the view model recomposes the list.
        val uiState by viewModel.state.collectAsStateWithLifecycle()
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            val maxTabletWidth = dimensionResource(R.dimen.max_tablet_width)
            val zeroDp = dimensionResource(R.dimen.zero_dp)
            val defaultMedDim = dimensionResource(R.dimen.default_med_dim)
            val settingCtaItems = createRef()
            // Linking all four sides makes the list fill the parent. Its width is capped at
            // max_tablet_width, and the equal start and end links center it when capped: with a
            // 600dp cap on a 1000dp-wide parent, the list is 600dp wide with 200dp free on each
            // side.
            LazyColumn(
                modifier = Modifier
                    .constrainAs(settingCtaItems) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints.atMost(maxTabletWidth)
                        height = Dimension.fillToConstraints
                    },
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_med_dim))
            ) {
                // Items have no key, so a row's composition is tied to its position in
                // configListDisplayModel rather than to its entry.
                items(uiState.configListDisplayModel) { settingsConfig ->
                    val configStruct = settingsConfig.title

                    // Entries without a config struct are navigable call-to-action rows
                    when {
                        // The null check must come first because it smart-casts configStruct to
                        // non-null for the later branches. Phones get default_med_dim horizontal
                        // padding and tablets get zero.
                        configStruct == null -> SettingCtaItem(
                            modifier = Modifier.padding(horizontal = if (!isTablet()) defaultMedDim else zeroDp),
                            settingsDisplayModel = settingsConfig
                        ) { element ->
                            viewModel.handleSettingSelected(settingsSelected = element)
                            // Tracking runs after the navigation state is set, so both happen on
                            // every tap.
                            trackSettingAccess(
                                settingCtaItem = element
                            )
                        }

                        // Branch order decides the row type: a navigable struct renders as a brand
                        // row even when it is UnitsMetrics.
                        configStruct.navigable -> SettingBrandItem(
                            brand = configStruct as? SettingsConfigStruct.Brand
                        )

                        // A UnitsMetrics entry whose windValues list is empty does not match here
                        // and falls through to the plain title row.
                        configStruct is SettingsConfigStruct.UnitsMetrics && configStruct.windValues.isNotEmpty() -> {
                            SettingsUnitsItem(
                                settingsDisplayModel = settingsConfig,
                                onSettingsSelected = { wind ->
                                    viewModel.onWindSelectValue(wind)
                                    trackEvent(
                                        eventTrackDisplayModel = EventTrackDisplayModel(
                                            event = "click",
                                            name = "select",
                                            interactionAction = "select_settings",
                                            interactionLocation = "settings_list",
                                            interactionActionName = "select_settings_units",
                                            interactionDestination = wind
                                        )
                                    )
                                },
                                onSettingsNestedSelected = { temperature ->
                                    viewModel.onTemperatureSelectValue(temperature)
                                    trackEvent(
                                        eventTrackDisplayModel = EventTrackDisplayModel(
                                            event = "click",
                                            name = "select",
                                            interactionAction = "select_settings",
                                            interactionLocation = "settings_list",
                                            interactionActionName = "select_settings_units",
                                            interactionDestination = if (temperature == "Celsius (\u00baC)") "celsius" else "farenheit"
                                        )
                                    )
                                }
                            )
                        }

                        else -> SettingsTitleItem(
                            Modifier.padding(horizontal = if (!isTablet()) defaultMedDim else zeroDp),
                            settingsConfig
                        )
                    }
                }
            }
        }
    }

    /**
     * Maps each element to exactly one ScreenFlowStatus and writes it to the view model's
     * screenFlow. As an extension declared inside the fragment, it can only be called in fragment
     * scope with a SettingsViewModel receiver. NavigateToUri branches pass a relative path with
     * addScheme = true.
     */
    fun SettingsViewModel.handleSettingSelected(settingsSelected: SettingsConfigElement) {
        when (settingsSelected) {
            SettingsConfigElement.AirQuality -> screenFlow.setValue(
                ScreenFlowStatus.OtherFlow.NavigateToUri(uri = "settings/show/pollution", addScheme = true)
            )

            SettingsConfigElement.Favorites -> screenFlow.setValue(
                ScreenFlowStatus.OtherFlow.NavigateToUri(uri = "favourites", addScheme = true)
            )

            SettingsConfigElement.Home -> screenFlow.setValue(
                ScreenFlowStatus.OtherFlow.NavigateToUri(uri = "settings/show/home_configuration", addScheme = true)
            )

            is SettingsConfigElement.Inbox -> screenFlow.setValue(
                value = ScreenFlowStatus.NotificationFlow.History
            )

            SettingsConfigElement.Language -> screenFlow.setValue(
                ScreenFlowStatus.OtherFlow.NavigateToUri(uri = "settings/show/language", addScheme = true)
            )

            SettingsConfigElement.Notifications -> screenFlow.setValue(
                ScreenFlowStatus.OtherFlow.NavigateToUri(uri = "settings/show/notifications", addScheme = true)
            )

            is SettingsConfigElement.Subscription -> if (settingsSelected.enabled) {
                // An enabled subscription opens subscription management; otherwise the
                // subscription detail flow opens.
                screenFlow.setValue(ScreenFlowStatus.SubscriptionFlow.ManageSubscription)
            } else {
                screenFlow.setValue(ScreenFlowStatus.SubscriptionFlow.SubscriptionDetail)
            }

            SettingsConfigElement.HelpUsRateApp -> screenFlow.setValue(
                value = ScreenFlowStatus.CommonFlow.NavigateToMarket
            )

            SettingsConfigElement.Tutorial -> screenFlow.setValue(
                value = ScreenFlowStatus.TutorialFlow.NavigateToTutorial
            )

            SettingsConfigElement.HelpUsReportBugs -> screenFlow.setValue(
                value = ScreenFlowStatus.OtherFlow.NavigateToWebView(url = "report_error_url")
            )

            SettingsConfigElement.HelpUsSendFeedback -> screenFlow.setValue(
                value = ScreenFlowStatus.OtherFlow.NavigateToWebView(url = "send_feedback_url")
            )

            SettingsConfigElement.LegalPrivacy -> screenFlow.setValue(
                value = ScreenFlowStatus.OtherFlow.NavigateToWebView(url = "privacy_policy_url")
            )

            SettingsConfigElement.LegalTerms -> screenFlow.setValue(
                value = ScreenFlowStatus.OtherFlow.NavigateToWebView(url = "legal_url")
            )

            SettingsConfigElement.Debug -> screenFlow.setValue(
                value = ScreenFlowStatus.OtherFlow.OpenDebug
            )
        }
    }

    /**
     * Every element handled in handleSettingSelected except Debug has a branch here; Debug falls
     * to else and sends no event. The HelpUs entries pass only an action name, so their event
     * element is null.
     */
    private fun trackSettingAccess(settingCtaItem: SettingsConfigElement) {
        when (settingCtaItem) {
            is SettingsConfigElement.AirQuality -> trackAccess("access_settings_aiQuality_method", "settings_airQuality")
            is SettingsConfigElement.Favorites -> trackAccess("access_settings_favorites", "favorites_edit")
            is SettingsConfigElement.Home -> trackAccess("access_settings_home", "settings_home_screen")
            is SettingsConfigElement.Inbox -> trackAccess("inbox", "settings_notifications_inbox")
            is SettingsConfigElement.Language -> trackAccess("access_settings_language", "settings_language")
            SettingsConfigElement.Notifications -> trackAccess("access_settings_notification", "settings_notifications")
            is SettingsConfigElement.HelpUsRateApp -> trackAccess("access_post_score_rateApp")
            SettingsConfigElement.Tutorial -> trackAccess("access_settings_tutorial", "tutorialCta")
            is SettingsConfigElement.HelpUsReportBugs -> trackAccess("access_post_score_reportError")
            is SettingsConfigElement.HelpUsSendFeedback -> trackAccess("access_post_score_sendFeedback")
            is SettingsConfigElement.LegalPrivacy -> trackAccess("access_settings_privacy", "settings_privacyConditions")
            is SettingsConfigElement.LegalTerms -> trackAccess("access_settings_terms", "settings_usageTerms")
            is SettingsConfigElement.Subscription -> trackAccess("access_settings_ads", "settings_subscriptionAds")
            else -> Unit
        }
    }

    /**
     * Every access event has the fixed values click, access, access_settings and settings_list;
     * only the action name and element vary. The unit rows build their own events with the name
     * select instead.
     */
    fun trackAccess(interactionActionName: String?, name: String? = null) {
        trackEvent(
            eventTrackDisplayModel = EventTrackDisplayModel(
                event = "click",
                name = "access",
                interactionAction = "access_settings",
                interactionLocation = "settings_list",
                interactionActionName = interactionActionName,
                interactionElement = name
            )
        )
    }
}
