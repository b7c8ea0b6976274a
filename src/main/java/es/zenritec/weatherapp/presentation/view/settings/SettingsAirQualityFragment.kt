/*
 * Shows a settings screen that lists the air quality scale methods held in the view model's UI
 * state and lets the user pick one. onViewInflated places a Compose tree inside the binding's
 * compose view. SettingView collects uiState and draws a title above a lazy list of methods. Each
 * item click records an analytics event labelled by the method's type, then passes the method to
 * viewModel.onMethodSelected. The remaining overrides give the base toolbar fragment its analytics
 * structure, binding inflater, ads config and toolbar.
 */
package es.zenritec.weatherapp.presentation.view.settings

import es.zenritec.coretemp.presentation.view.BaseToolbarFragment

import android.view.LayoutInflater
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.clima.weatherapp.R
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.airquality.presentation.model.AirQualityMethodDisplayModel
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.weatherapp.databinding.SettingsAirQualityFragmentBinding
import es.zenritec.weatherapp.presentation.composable.settings.SettingAirQualityScaleItem
import es.zenritec.weatherapp.presentation.viewmodel.SettingsAirQualityViewModel

@AndroidEntryPoint(BaseToolbarFragment::class)
class SettingsAirQualityFragment : Hilt_SettingsAirQualityFragment<SettingsAirQualityViewModel, SettingsAirQualityFragmentBinding>() {
    override fun getAnalyticsStructure(): AnalyticsAppStructure = AnalyticsAppStructure.SettingsAirQuality

    /**
     * The binding built here supplies both settingsView, which hosts the composition, and
     * settingsAirQualityToolbar, which getToolbar returns.
     */
    override val bindingInflater: (LayoutInflater) -> SettingsAirQualityFragmentBinding =
        SettingsAirQualityFragmentBinding::inflate

    override fun getConfigAdsView(): ConfigAdsView {
        return ConfigAdsView("")
    }

    /**
     * Because of the as? cast, nothing is notified when the host activity does not implement
     * MainListener; when it does, it receives null.
     */
    override fun notifyMainListener() {
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    override fun onViewInflated() {
        binding.settingsView.apply {
            // Disposal follows viewLifecycleOwner rather than the fragment, so the composition is
            // torn down when the fragment's view is destroyed, even if the fragment itself stays
            // alive.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                EltScreen {
                    SettingView()
                }
            }
        }
    }

    override fun getToolbar(): BaseToolbar {
        return binding.settingsAirQualityToolbar
    }

    @Composable
    fun SettingView() {
        // Collection pauses while the lifecycle is below STARTED. Because the value is read
        // through the delegate, every new uiState recomposes this view.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Title and list both use fillToConstraints.atMost with this width. They fill the
            // space inside the itemSpacing side margins but never grow wider than the tablet
            // maximum.
            val maxAllowedWidth = dimensionResource(id = R.dimen.max_tablet_width)
            val itemSpacing = dimensionResource(id = R.dimen.default_med_dim)
            val screenMargin = dimensionResource(id = R.dimen.default_small_margin)

            val (title, list) = createRefs()

            // Titulo

            Text(
                text = stringResource(id = R.string.poluttion_selector_title_section),
                style = MaterialTheme.typography.h3,
                modifier = Modifier.constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start, itemSpacing)
                    end.linkTo(parent.end, itemSpacing)
                    width = Dimension.fillToConstraints.atMost(maxAllowedWidth)
                }
            )


            // Items

            LazyColumn(
                modifier = Modifier
                    .constrainAs(list) {
                        // The list sits between the title's bottom and the parent's bottom with
                        // fillToConstraints height, so it takes the remaining vertical space and
                        // scrolls inside it.
                        top.linkTo(title.bottom)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start, itemSpacing)
                        end.linkTo(parent.end, itemSpacing)
                        width = Dimension.fillToConstraints.atMost(maxAllowedWidth)
                        height = Dimension.fillToConstraints
                    },
                contentPadding = PaddingValues(
                    top = screenMargin,
                    bottom = itemSpacing
                ),
                verticalArrangement = Arrangement.spacedBy(itemSpacing),
            ) {
                // No key is given, so items are identified by their position in airQualityMethods.
                items(uiState.airQualityMethods) { method ->
                    SettingAirQualityScaleItem(
                        Modifier,
                        airQualityMethodDisplayModel = method,
                        onClick = {
                            var errorType = ""
                            if (method is AirQualityMethodDisplayModel.European) errorType = "airQuality_UE"
                            else errorType = "airQuality_USA"

                            val analyticEvent: EventTrackDisplayModel = EventTrackDisplayModel(
                                event = "click",
                                name = "select",
                                interactionAction = "select_settings",
                                interactionLocation = "settings_airQuality",
                                interactionActionName = "select_settings_airQuality_method",
                                errorType = errorType
                            )
                            trackEvent(analyticEvent)
                            viewModel.onMethodSelected(method)
                        }
                    )
                }
                // Arrangement.spacedBy puts a gap between items, so this zero-height item adds one
                // more itemSpacing gap after the last method, on top of the bottom content
                // padding.
                item(content = { Spacer(modifier = Modifier.height(0.dp)) })
            }
        }
    }
}
