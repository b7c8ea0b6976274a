/*
 * Shows the settings screen where the user picks how the home location is chosen: by the
 * always-allowed location permission, by the when-in-use permission, or by a fixed place. The
 * fragment inflates a view binding and hosts Compose content in its settingsList view. That
 * content collects the view model's uiState and draws three radio-style options from it. Each
 * click tells the host activity through MainListener and logs an analytics event. It then either
 * writes the new selection into the view model's mutable state and saves it, or hands control to
 * the incentive flow or the search screen.
 */
package es.zenritec.weatherapp.presentation.view.settings

import es.zenritec.coretemp.presentation.view.BaseToolbarFragment

import android.view.LayoutInflater
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.weatherapp.databinding.SettingsHomePageFragmentBinding
import es.zenritec.weatherapp.presentation.composable.settings.SettingHomeRadioButtonCtaDual
import es.zenritec.weatherapp.presentation.composable.settings.SettingsHomeRadioButtonCtaItem
import es.zenritec.weatherapp.presentation.composable.settings.SettingsHomeTitleItem
import es.zenritec.weatherapp.presentation.viewmodel.SettingsHomePageNavLambda
import es.zenritec.weatherapp.presentation.viewmodel.SettingsHomePageViewModel
import com.clima.weatherapp.R
import kotlinx.coroutines.flow.update

/**
 * Hilt's annotation form that names the real base class, BaseToolbarFragment, while the class
 * extends the generated Hilt_SettingsHomePageFragment, which injects the view model and other
 * dependencies before the base class uses them.
 */
@AndroidEntryPoint(BaseToolbarFragment::class)
internal class SettingsHomePageFragment :
    Hilt_SettingsHomePageFragment<SettingsHomePageViewModel, SettingsHomePageFragmentBinding>() {

    /**
     * The base class uses this to create the binding; the toolbar and the settingsList compose
     * host read through binding below come from the inflated layout.
     */
    override val bindingInflater: (LayoutInflater) -> SettingsHomePageFragmentBinding =
        SettingsHomePageFragmentBinding::inflate

    override fun getAnalyticsStructure() = AnalyticsAppStructure.SettingsHome
    override fun getConfigAdsView() = ConfigAdsView("")
    /**
     * The as? cast makes this a no-op when the host activity does not implement MainListener; the
     * click handlers below use a plain cast instead.
     */
    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    /**
     * Uses binding!!, so it must only be called while the fragment's view exists, or it throws.
     */
    override fun getToolbar(): BaseToolbar = binding!!.settingsHomeToolbar

    override fun onViewInflated() {
        // Starts loading the stored selection before setContent, so the first composition's
        // collection of uiState can pick up the loaded value.
        viewModel.getDefaultConfigSelected()

        binding!!.settingsList.apply {
            // Ties the composition to the view lifecycle rather than the fragment, so it is torn
            // down when the view is destroyed (for example, when the fragment goes to the back
            // stack) and rebuilt with the next view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )

            setContent {
                EltScreen {
                    SettingsHomeContent()
                }
            }
        }
    }

    @Composable
    private fun SettingsHomeContent() {
        // Collection pauses while the view lifecycle is below STARTED, and each new uiState
        // triggers recomposition, which re-evaluates every checked/selected flag below.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val scrollState = rememberScrollState()
        val margin = dimensionResource(R.dimen.default_med_dim)
        val maxWidth = dimensionResource(R.dimen.max_tablet_width)
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            val list = createRef()

            Column(
                modifier = Modifier
                    .constrainAs(list) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start, margin = margin)
                        end.linkTo(parent.end, margin = margin)
                        // Fills the space between the start and end margins but never grows beyond
                        // maxWidth. Because both sides are linked, a capped column sits centred:
                        // if 900dp is available after margins and maxWidth is 600dp, the column is
                        // 600dp wide with equal space either side.
                        width = Dimension.fillToConstraints.atMost(maxWidth)
                        // A bounded height taken from the parent gives verticalScroll a fixed
                        // viewport, so the list scrolls when the content is taller than the
                        // screen.
                        height = Dimension.fillToConstraints
                    }
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SettingsHomeTitleItem(Modifier)
                // selectedRadioButton maps 0, 1 and 2 to the three options in order. When it is
                // null, none of them shows as checked.
                SettingsHomeRadioButtonCtaItem(
                    Modifier,
                    title = stringResource(R.string.settings_home_screen_permission_always),
                    checked = uiState.selectedRadioButton == 0
                ) {
                    (activity as MainListener).onTenthAction()
                    // The same event shape is shared by the option clicks; only the last argument
                    // tells which option was tapped.
                    trackEvent(
                        EventTrackDisplayModel(
                            "click",
                            "select",
                            "select_settings",
                            "settings_home_screen",
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            "geoposition_current"
                        )
                    )
                    val model = viewModel
                    // The selection changes only if the permission is already granted. Otherwise
                    // the current choice stays as it is and the incentive flow is shown instead.
                    if (model.locationPermissionChecker.hasAlwaysLocationPermission()) {
                        val selected = model.uiState.value.selectedRadioButton
                        // The notice is cleared only when switching away from a different existing
                        // choice. For example, going from 1 to 0 clears it, but tapping 0 while
                        // null or 0 is selected leaves it as it was.
                        if (selected != null && selected != 0) {
                            model.mutableUiState.update { it.copy(selectionNotice = null) }
                        }
                        model.mutableUiState.update { it.copy(selectedRadioButton = 0) }
                        // Runs after the state update, so the save sees selectedRadioButton
                        // already set to 0.
                        model.saveGeolocationOption()
                    } else {
                        // Setting screenFlow hands navigation to whoever observes it. The two
                        // SettingsHomePageNavLambda callbacks are built with the view model and
                        // the values 0 and 1.
                        model.screenFlow.value = ScreenFlowStatus.IncentiveFlow.ShowIncentive(
                            ScreenFlowStatus.IncentiveTypeFlow.DefaultIncentiveFlow.ShowWidgetIncentive(
                                SettingsHomePageNavLambda(model, 0),
                                SettingsHomePageNavLambda(model, 1)
                            )
                        )
                    }
                }
                // Uses the same small-margin gap as the spacer after the second option, so the
                // three options are spaced evenly.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.default_small_margin))
                )
                SettingsHomeRadioButtonCtaItem(
                    Modifier,
                    title = stringResource(R.string.settings_home_screen_permission_when_in_use),
                    checked = uiState.selectedRadioButton == 1
                ) {
                    (activity as MainListener).onTenthAction()
                    trackEvent(
                        EventTrackDisplayModel(
                            "click",
                            "select",
                            "select_settings",
                            "settings_home_screen",
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            "geoposition_wheninuse"
                        )
                    )
                    val model = viewModel
                    // Same flow as the first option, but checks the when-in-use permission and
                    // uses index 1.
                    if (model.locationPermissionChecker.hasWhenInUseLocationPermission()) {
                        val selected = model.uiState.value.selectedRadioButton
                        if (selected != null && selected != 1) {
                            model.mutableUiState.update { it.copy(selectionNotice = null) }
                        }
                        model.mutableUiState.update { it.copy(selectedRadioButton = 1) }
                        model.saveGeolocationOption()
                    } else {
                        // The same incentive, with the same pair of callbacks, is shown whichever
                        // permission was missing.
                        model.screenFlow.value = ScreenFlowStatus.IncentiveFlow.ShowIncentive(
                            ScreenFlowStatus.IncentiveTypeFlow.DefaultIncentiveFlow.ShowWidgetIncentive(
                                SettingsHomePageNavLambda(model, 0),
                                SettingsHomePageNavLambda(model, 1)
                            )
                        )
                    }
                }
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.default_small_margin))
                )
                // The dual item shows the chosen place from selectedPoi. It is highlighted when
                // index 2 is selected, and it has separate edit and select actions.
                SettingHomeRadioButtonCtaDual(
                    Modifier,
                    title = stringResource(R.string.settings_home_screen_fixed_location),
                    model = uiState.selectedPoi,
                    selected = uiState.selectedRadioButton == 2,
                    onEdit = {
                        (activity as MainListener).onTenthAction()
                        viewModel.navigateToSearch()
                        trackEvent(
                            EventTrackDisplayModel(
                                "click",
                                "access_search",
                                "access_search_bar",
                                "settings_home_screen",
                                null,
                                null,
                                null,
                                null,
                                "settings",
                                null,
                                null,
                                null,
                                null,
                                "access_search_bar_click"
                            )
                        )
                    },
                    onSelect = {
                        (activity as MainListener).onTenthAction()
                        trackEvent(
                            EventTrackDisplayModel(
                                "click",
                                "select",
                                "select_settings",
                                "settings_home_screen",
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                "manual_location"
                            )
                        )
                        val model = viewModel
                        val selected = model.uiState.value.selectedRadioButton
                        if (selected != null && selected != 2) {
                            // Same rule as the other options: the notice is cleared only when
                            // moving from a different non-null choice to the fixed location.
                            model.mutableUiState.update { it.copy(selectionNotice = null) }
                        }
                        // A fixed location can only be selected once a place has been chosen
                        if (model.uiState.value.selectedPoi != null) {
                            // No permission check applies here; having a place is the only
                            // condition for choosing index 2.
                            model.mutableUiState.update { it.copy(selectedRadioButton = 2) }
                        } else {
                            // The selection is left unchanged. The user is sent to search first,
                            // the same target as the edit action, so they can pick a place.
                            model.navigateToSearch()
                        }
                    }
                )
            }
        }
    }
}
