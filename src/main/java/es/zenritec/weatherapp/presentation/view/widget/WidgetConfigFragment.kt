/*
 * Sets up the configuration screen for a home-screen widget. `initViews` reads the widget's size
 * indices from the arguments and sizes the preview from them. It then builds a location section
 * and an appearance section in Compose, sets up the tab strip, and subscribes to single fields of
 * the view model's `uiState` through `diff`, so each handler runs only when its field changes. A
 * location chosen on another destination comes back through the navigation saved-state bundle and
 * starts a weather load. `updateTodayVisibility` and `updateLocationVisibility` switch parts of
 * the preview; they are called from handlers, Compose callbacks and the location result.
 */
package es.zenritec.weatherapp.presentation.view.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import androidx.navigation.fragment.findNavController
import com.clima.weatherapp.R
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.presentation.extensions.density
import es.zenritec.core.presentation.model.LocationDisplayModel
import es.zenritec.core.presentation.model.TabItemDisplayModel
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.diff
import es.zenritec.coretemp.presentation.extensions.getSavedStateLiveData
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.weatherapp.databinding.WidgetConfigFragmentBinding
import es.zenritec.weatherapp.presentation.view.ResultMapper
import es.zenritec.weatherapp.presentation.viewmodel.WidgetConfigViewModel

@AndroidEntryPoint(BaseSharedFragment::class)
class WidgetConfigFragment :
    Hilt_WidgetConfigFragment<WidgetConfigViewModel, WidgetConfigFragmentBinding>() {

    /**
     * Holds the two tab models built in `initViews`: location first and selected, then appearance.
     */
    var tabItems = ArrayList<TabItemDisplayModel>()

    override val bindingInflater: (LayoutInflater) -> WidgetConfigFragmentBinding =
        WidgetConfigFragmentBinding::inflate
    /**
     * `getInt` gives 0 when the key is absent, so -1 results only when there are no arguments at
     * all.
     */
    override val widgetId: Any
        get() = arguments?.getInt("widgetId") ?: -1

    override fun initViews() {

        // Leave room for the on-screen navigation bar when the device shows one
        val resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        // `getIdentifier` returns 0 when the system resource does not exist, so such devices take
        // the small-margin branch.
        if (resourceId > 0 && resources.getBoolean(resourceId)) {
            binding.spacePhysicalBottoms.layoutParams.height =
                resources.getDimension(R.dimen.default_xx_large_dim).toInt()
        } else {
            binding.spacePhysicalBottoms.layoutParams.height =
                resources.getDimension(R.dimen.default_small_margin).toInt()
        }
        // The widget width argument becomes the tab index and the height argument the radio index.
        // Both must be set here, before the size lookups below and before `updateTodayVisibility`
        // reads `savedRadioIndex`.
        viewModel.savedTabIndex =
            arguments?.getInt("widgetWidth") ?: 0
        viewModel.savedRadioIndex =
            arguments?.getInt("widgetHeight") ?: 0


        val density = binding.linearLayoutWidgetPreviewContainer.context.density()

        // Preview size in dp follows the widget's cell span
        val widthPercentage = when (viewModel.savedRadioIndex) {
            2 -> 197
            else -> 90
        }.toFloat()
        val heightDp = widthPercentage * density

        val neTodayHourlyDp = when (viewModel.savedTabIndex) {
            4 -> 268
            5 -> 335
            else -> 197
        }.toFloat()
        val widgetWidthPx = neTodayHourlyDp * density
        // The loading container gets a new plain `LayoutParams` with these pixel sizes, replacing
        // whatever params it had.
        val layoutParams = ViewGroup.LayoutParams(widgetWidthPx.toInt(), heightDp.toInt())
        binding.loadingContainer.layoutParams = layoutParams

        tabItems = arrayListOf(
            TabItemDisplayModel(
                title = getString(R.string.widget_mode_location),
                selected = true
            ),
            TabItemDisplayModel(
                title = getString(R.string.widget_mode_appearance)
            )
        )
        binding.locationConfigLayoutView.apply {
            // Ties the composition to the view's lifecycle, so it is disposed with the view rather
            // than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    val locationConfig = createRef()
                    val horizontalMargin = dimensionResource(R.dimen.default_small_margin)
                    // The section fills the width between the two margins but never grows past the
                    // screen width in dp.
                    val maxContentWidth = LocalConfiguration.current.screenWidthDp.dp
                    // The providers read `uiState.value` at the moment they are called, not a
                    // value captured here. Tapping current location shows the preview first, then
                    // asks the view model for the last location.
                    LocationConfigContent(
                        modifier = Modifier.constrainAs(locationConfig) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start, horizontalMargin)
                            end.linkTo(parent.end, horizontalMargin)
                            width = Dimension.fillToConstraints.atMost(maxContentWidth)
                        },
                        widgetWeatherProvider = { viewModel.uiState.value.widgetWeather },
                        isLoadingProvider = { viewModel.uiState.value.isLoading },
                        onCurrentLocationClick = {
                            updateLocationVisibility(true)
                            viewModel.loadLastLocation(true)
                        }
                    )
                }
            }
        }

        binding.appearanceConfigLayoutView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // The daily/hourly toggle maps daily to mode 0 and hourly to mode 1 of
                // `updateTodayVisibility`.
                AppearanceConfigContent(
                    viewModel = viewModel,
                    onDailyHourlyToggleChanged = { isDailyTab ->
                        updateTodayVisibility(if (isDailyTab) 0 else 1)
                    }
                )
            }
        }

        // A tapped tab becomes the state's selectedTab, whose observer selects it and shows its views
        binding.widgetConfigTabLayout.setTabs(tabItems, WidgetConfigFunction(this, 0))
        viewModel.uiState.diff(viewLifecycleOwner, mapf = { it.selectedTab }, body = WidgetConfigFunction(this, 1))

        // loading, location and saved states (ResultMapper's widget modes) drive the preview and the setup's end
        viewModel.uiState.diff(viewLifecycleOwner, ResultMapper(9), WidgetConfigFunction(this, 2))
        viewModel.uiState.diff(viewLifecycleOwner, ResultMapper(10), WidgetConfigFunction(this, 3))
        viewModel.uiState.diff(viewLifecycleOwner, ResultMapper(11), WidgetConfigFunction(this, 4))
        // A non-null weather shows the preview; a null one hides it only while the state's weather
        // is still null. The preview contents are then refreshed from the state.
        viewModel.uiState.diff(viewLifecycleOwner, mapf = { it.widgetWeather },
            body = { widgetWeather ->
                updateLocationVisibility(widgetWeather != null)
                WidgetConfigFragmentUiUpdate(viewModel.uiState, this)()
            }
        )
        // A new radio selection re-syncs which of the now and today parts are shown.
        viewModel.uiState.diff(viewLifecycleOwner,
            mapf = { it.selectedWeatherInfoRadioButton },
            body = { syncTodayVisibility(this, viewModel.uiState) }
        )
        // A change of variation redraws the preview's background and reapplies the current mode's
        // visibility; the mode itself has not changed.
        viewModel.uiState.diff(viewLifecycleOwner,
            mapf = { it.backgroundTypeTransparent },
            body = {
                updateWidgetBackground(this, viewModel.uiState)
                updateTodayVisibility(viewModel.uiState.value.selectedWeatherInfoRadioButton)
            }
        )
        // Only changes of `showClock` reach the clock toggle.
        viewModel.uiState.diff(viewLifecycleOwner,
            mapf = { it.showClock },
            body = { updateClockVisibility(this, viewModel.uiState) }
        )
    }

    /**
     * Reports this screen as the widget settings section.
     */
    override fun getAnalyticsStructure(): AnalyticsAppStructure {
        return AnalyticsAppStructure.SettingsWidget
    }

    /**
     * The toolbar comes from the inflated binding, so it is available only while the binding is.
     */
    override fun getToolbar(): BaseToolbar = binding.widgetToolbar

    /**
     * Mode 0 shows the three now containers and hides the two today containers; any other value
     * does the reverse. Each view is looked up inside the preview container, and views absent from
     * the current preview layout are skipped.
     */
    fun updateTodayVisibility(position: Int) {
        if (position == 0) {
            binding.linearLayoutWidgetPreviewContainer.findViewById<View?>(R.id.now_container)?.let { view ->
                view.makeVisible()
            }
            binding.linearLayoutWidgetPreviewContainer.findViewById<View?>(R.id.now_info_container)?.let { view ->
                view.makeVisible()
            }
            binding.linearLayoutWidgetPreviewContainer.findViewById<View?>(R.id.now_top_container)?.let { view ->
                view.makeVisible()
            }
            binding.linearLayoutWidgetPreviewContainer.findViewById<View?>(R.id.today_container)?.let { view ->
                view.setGone()
            }
            binding.linearLayoutWidgetPreviewContainer.findViewById<View?>(R.id.today_top_container)?.let { view ->
                view.setGone()
            }
            // In mode 0 the alert icon is hidden only for radio index 2; for other sizes its
            // visibility is left as it was.
            if (viewModel.savedRadioIndex == 2) {
                binding.linearLayoutWidgetPreviewContainer.findViewById<View?>(R.id.image_view_widget_alert_icon)?.let { view ->
                    view.setGone()
                }
            }
        } else {

            binding.linearLayoutWidgetPreviewContainer.findViewById<View?>(R.id.now_container)?.let { view ->
                view.setGone()
            }
            binding.linearLayoutWidgetPreviewContainer.findViewById<View?>(R.id.now_info_container)?.let { view ->
                view.setGone()
            }
            binding.linearLayoutWidgetPreviewContainer.findViewById<View?>(R.id.now_top_container)?.let { view ->
                view.setGone()
            }
            binding.linearLayoutWidgetPreviewContainer.findViewById<View?>(R.id.today_container)?.let { view ->
                view.makeVisible()
            }
            binding.linearLayoutWidgetPreviewContainer.findViewById<View?>(R.id.today_top_container)?.let { view ->
                view.makeVisible()
            }

            // The comparison uses the nullable chain, so a missing weather or warning also counts
            // as not 0 and shows the icon. Only a severity of exactly 0 leaves the icon untouched.
            if (viewModel.uiState.value.widgetWeather?.warning?.warningSeverity != 0) {
                binding.linearLayoutWidgetPreviewContainer.findViewById<View?>(R.id.image_view_widget_alert_icon)?.let { view ->
                    view.makeVisible()
                }
            }
        }
    }

    /**
     * Showing always switches to the preview. Hiding happens only when the state holds no weather,
     * so a false argument never hides a preview that already has data.
     */
    fun updateLocationVisibility(hasLocation: Boolean) {
        if (hasLocation) {
            binding.widgetPreviewContainer.makeVisible()
            binding.widgetNoLocationContainer.setGone()
        } else {
            if (viewModel.uiState.value.widgetWeather == null) {
                binding.widgetPreviewContainer.setGone()
                binding.widgetNoLocationContainer.makeVisible()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listens on the back-stack saved state under `searchResultBundle`, where a search
        // destination leaves its result. A null value is ignored.
        val locationHandler = findNavController().getSavedStateLiveData<Bundle>("searchResultBundle")
        observeLiveData(locationHandler) { result ->
            val it = result ?: return@observeLiveData
            // Missing float keys read as 0, and missing string keys fall back to the given
            // defaults. Latitude and longitude are widened from float to double for the display
            // model.
            val lat = it.getFloat("latitude")
            val lon = it.getFloat("longitude")
            val countryCode: String? = it.getString("countryCode", "")
            val cityName: String? = it.getString("cityName", "")
            val center = it.getString("center", "")
            val administrativeId = it.getString("administrativeId", "")
            val timeZone = it.getString("timeZone", "")
            val location =
                LocationDisplayModel(
                    latitude = lat.toDouble(),
                    longitude = lon.toDouble(),
                    center = center,
                    timeZone = timeZone,
                    countryCode = countryCode,
                    cityName = cityName,
                    administrativeId = administrativeId,
                )
            // The time zone is given to the view model before the load starts. The preview is
            // shown straight away, ahead of the weather result arriving.
            viewModel.setTimeZone(timeZone)
            updateLocationVisibility(true)
            viewModel.loadWidgetWeather(location)
        }
    }

    /**
     * Supplies the ad configuration for this screen, built from a fixed argument.
     */
    override fun getAdsConfig(): ConfigAdsView = ConfigAdsView("")

}
