/*
 * Shows a weather map page inside a WebView that MeteoMap keeps under the mapType key, and keeps
 * that page in step with MapViewModel's uiState. onViewInflated wires the on-screen controls so
 * they write into the view model's _uiState, then registers diff observers that push each changed
 * field back to the page through runMapScript. When a page load finishes, ElTiempoWebViewClient
 * replays the current state once, guarded by pageLoaded; handleUriClick clears that flag before
 * navigating, so the next load replays again. savedLabelBehavior holds the slider label mode while
 * overlays hide or force it, and updatesEnabled gates ads and screen tracking between onStop and
 * onResume.
 */
package es.zenritec.maps.presentation.feature.type

import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.clima.weatherapp.R
import com.google.android.material.slider.LabelFormatter
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.core.presentation.extensions.resolveThemeColor
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.coretemp.presentation.extensions.applyCornerRadii
import es.zenritec.coretemp.presentation.extensions.diff
import es.zenritec.coretemp.presentation.extensions.getSavedStateLiveData
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.extensions.setClickableLinks
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.extensions.setInvisible
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.filter.LayerInfoDisplayModel
import es.zenritec.coretemp.presentation.model.filter.LegendDisplayModel
import es.zenritec.coretemp.presentation.model.map.MapPoiDisplayModel
import es.zenritec.coretemp.presentation.model.map.PoiMapDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.BaseFragment
import es.zenritec.coretemp.presentation.view.customview.ModelSwitchFunction
import es.zenritec.coretemp.presentation.view.feature.filter.FilterLayerHandler
import es.zenritec.coretemp.presentation.view.feature.maps.MeteoMap
import es.zenritec.maps.databinding.MapFragmentBinding
import es.zenritec.maps.domain.model.MapEntryBundleModel
import es.zenritec.maps.presentation.feature.type.composable.MultiLegendView
import es.zenritec.maps.presentation.feature.type.composable.SimpleLegendView
import es.zenritec.maps.presentation.feature.type.model.PlayerDisplayModel
import kotlinx.coroutines.flow.update
import timber.log.Timber

@AndroidEntryPoint(BaseFragment::class)
class MapFragment : Hilt_MapFragment<MapViewModel, MapFragmentBinding>() {

    /**
     * Non-null only while the layers filter is open; shouldHandleBack and updateFrame test it, and
     * closeFilterLayer sets it back to null.
     */
    private var filterLayerHandler: FilterLayerHandler? = null
    /**
     * Stays null until updateLayerInfo assigns it, and refreshScreenTracking does nothing while it
     * is null, so no ads load and no screen view is tracked before a layer arrives.
     */
    private var analyticsMaps: AnalyticsAppStructure.Maps? = null
    /**
     * Key for the WebView held by MeteoMap; onViewInflated sets it before any script runs, and
     * runMapScript, the observers and onDestroy all look the WebView up with it.
     */
    private var mapType: String = ""
    /**
     * Set by the first onPageFinished after a navigation so that state is replayed only once;
     * handleUriClick resets it to false.
     */
    private var pageLoaded = false
    /**
     * Label mode to restore after notifyMainListener, onPause or the layers filter forced another
     * mode; updateFrame writes into it instead of the slider while the filter is open.
     */
    private var savedLabelBehavior = LabelFormatter.LABEL_FLOATING
    /**
     * Cleared in onStop and set again in onResume; refreshScreenTracking checks it.
     */
    private var updatesEnabled = true

    /**
     * HTML escaping is off so characters such as angle brackets in popup HTML stay literal in the
     * JSON that runMapScript places into JavaScript.
     */
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    /**
     * Only read here as the value getDefaultAdPosition returns.
     */
    private val maxFrameCount = 50

    override val bindingInflater: (LayoutInflater) -> MapFragmentBinding
        get() = MapFragmentBinding::inflate

    /**
     * Returns null when the fragment has no arguments; otherwise each field is null when its key
     * is absent from the bundle.
     */
    override fun getInitialData(): Any? =
        arguments?.let {
            MapEntryBundleModel(
                poiId = it.getString("poiId"),
                latitude = it.getString("latitude"),
                longitude = it.getString("longitude"),
                layerId = it.getString("layerId")
            )
        }

    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    override fun getDefaultAdPosition(): Int = maxFrameCount

    /**
     * Known layer ids map to a fixed second label; any other id is passed through as is, and it is
     * null when no layer is selected.
     */
    override fun getConfigAdsView(): ConfigAdsView {
        return when (this.viewModel.uiState.value.selectedLayer?.id) {
            "temperature" -> ConfigAdsView("maps_map", "temperatura")
            "precipitation" -> ConfigAdsView("maps_map", "lluvia")
            "cloud" -> ConfigAdsView("maps_map", "nubes")
            "wind_speed" -> ConfigAdsView("maps_map", "viento")
            "radar" -> ConfigAdsView("maps_map", "radar")
            else -> ConfigAdsView("maps_map", this.viewModel.uiState.value.selectedLayer?.id)
        }
    }

    /**
     * Hides the slider label before another feature takes the screen and hands MainListener a
     * callback that puts back the mode saved here.
     */
    override fun notifyMainListener() {
        // Remember the current label mode and hide the slider label
        savedLabelBehavior = binding.slider.labelBehavior
        binding.slider.labelBehavior = LabelFormatter.LABEL_GONE
        (activity as? MainListener)?.onFeatureSelected {
            binding.slider.labelBehavior = savedLabelBehavior
        }
    }

    /**
     * Order matters: mapType must be set before createMap and before the WebView is added, and
     * every observer below relies on that WebView already being registered.
     */
    override fun onViewInflated() {
        binding.cardView.applyCornerRadii(120, 0, 120, 0)
        val leafLetClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewModel.screenFlow.value =
                    ScreenFlowStatus.CommonFlow.NavigateToExternal(
                        LEAFLET_URL
                    )
            }
        }
        val openStreetMapClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewModel.screenFlow.value =
                    ScreenFlowStatus.CommonFlow.NavigateToExternal(
                        OPEN_STREET_MAPS_URL
                    )
            }
        }
        binding.copyright.setClickableLinks(
            arrayOf("Leaflet", "OpenStreetMap"),
            arrayOf(leafLetClick, openStreetMapClick)
        )
        // The cast requires the host activity to implement MainListener; its isEnabled result
        // picks which of the two map keys, and so which WebView, this fragment uses.
        mapType =
            if ((activity as MainListener).isEnabled()) {
                "maps_map_from_tab"
            } else {
                "maps_map"
            }
        // The second callback installs ElTiempoWebViewClient on the WebView, which routes
        // page-finished, error and URL events back into this fragment.
        context?.apply {
            MeteoMap.createMap(
                mapType,
                applicationContext,
                true,
                viewModel::onMapResponse,
                { MeteoMap.getWebView(mapType)?.webViewClient = ElTiempoWebViewClient() },
                { trackAccessClick() }
            )
        }
        // The WebView lives in MeteoMap rather than in this layout, so it can outlive the view
        // when onDestroy keeps the map.
        binding.dynamicWebview.addView(MeteoMap.getWebView(mapType))
        // The back control only collapses the search button, and only when it is expanded.
        binding.searchBack.setOnClickListener {
            val searchButton = binding.searchFloatingActionButton
            if (searchButton.expanded) {
                searchButton.expanded = false
                searchButton.animateExpansion(false)
            }
        }
        val searchButton = binding.searchFloatingActionButton
        // notifyMainListener runs before navigating so the slider label is hidden and restored
        // later through the MainListener callback.
        searchButton.binding.cardView.setOnClickListener {
            notifyMainListener()
            findNavController().navigate(
                MapFragmentDirections.mapsSearch()
            )
        }
        // End icon mirrors the expanded state: chevron while expanded, search icon while
        // collapsed; it is applied once at setup and again on each end-icon click.
        searchButton.setEndIconClicked {
            if (searchButton.expanded) searchButton.setEndIcon(R.drawable.icon_line_chevron_right, null)
            else searchButton.setEndIcon(R.drawable.icon_search_black, null)
        }
        if (searchButton.expanded) searchButton.setEndIcon(R.drawable.icon_line_chevron_right, null)
        else searchButton.setEndIcon(R.drawable.icon_search_black, null)
        binding.layerButton.setOnClickListener {
            openLayersFilter()
        }
        val infoButton = binding.infoButton
        infoButton.setStartIcon()
        infoButton.setEndIcon(
            R.drawable.icon_line_info_white,
            infoButton.context.resolveThemeColor(R.attr.colorOnSurface)
        )
        // The layer button is hidden while the info panel is expanded and shown again when it
        // collapses.
        infoButton.setEndIconClicked {
            if (infoButton.expanded) binding.layerButton.setInvisible()
            else binding.layerButton.makeVisible()
        }
        // Only flips onPlayerChanged; the observer on that field calls updatePlayButton, which
        // starts or stops the page animation.
        binding.playerButton.apply {
            setOnClickListener {
                viewModel._uiState.value =
                    viewModel._uiState.value.copy(onPlayerChanged = !viewModel._uiState.value.onPlayerChanged)
            }
        }
        // Starts in the off state; a tap flips onParticlesChanged and the observer on that field
        // does the real work.
        binding.particlesButton.apply {
            dataBinding.enabledIcon.setImageResource(R.drawable.icon_line_gust_wind)
            dataBinding.disabledIcon.setImageResource(R.drawable.icon_line_gust_wind)
            dataBinding.container.background =
                ContextCompat.getDrawable(dataBinding.container.context, R.drawable.map_switch_track_selector)
            applyEnabledState(false)
            setOnClickListener {
                viewModel._uiState.value =
                    viewModel._uiState.value.copy(
                        onParticlesChanged = !viewModel._uiState.value.onParticlesChanged
                    )
            }
        }
        binding.slider.apply {
            // Only user drags are written, as Pair(frame, true); programmatic changes from
            // setSliderValue do not loop back. Dragging to 3.0 stores Pair(3, true), and
            // updateFrame then sends goToFrame(3).
            addOnChangeListener { _, value, fromUser ->
                if (fromUser) {
                    viewModel._uiState.update { it.copy(onSliderMoved = Pair(value.toInt(), true)) }
                }
            }
            // Returning false leaves touch handling to the slider; performClick on lift keeps
            // click accessibility events firing.
            setOnTouchListener { v, event ->
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    v.performClick()
                }
                false
            }
        }
        val uiState = viewModel.uiState
        // The map viewer's page, loaded once its address is known
        uiState.diff(viewLifecycleOwner, { it.loadMap }) { url ->
            // a WebView kept from an earlier visit already shows the page
            if (!url.isNullOrEmpty() && MeteoMap.getWebView(mapType)?.url != url) MeteoMap.getWebView(mapType)?.loadUrl(url)
        }
        // Each observer below forwards one uiState field to its handler when that field changes.
        uiState.diff(
            viewLifecycleOwner,
            { it.poisDisplayModel },
            this::updatePoiSelection
        )
        uiState.diff(
            viewLifecycleOwner,
            { it.selectedLayer },
            this::updateLayerInfo
        )
        uiState.diff(
            viewLifecycleOwner,
            { it.onLoadPlayer },
            this::updatePlayerInfo
        )
        uiState.diff(
            viewLifecycleOwner,
            { it.onPlayerChanged },
            this::updatePlayButton
        )
        uiState.diff(
            viewLifecycleOwner,
            { it.onSliderMoved },
            this::updateFrame
        )
        // openLayersFilter itself resets showLayer to false, so one request opens the filter once.
        uiState.diff(
            viewLifecycleOwner,
            { it.showLayer },
        ) { show: Boolean ->
            if (show) openLayersFilter()
        }
        uiState.diff(
            viewLifecycleOwner,
            { it.openSearch },
        ) { open: Boolean ->
            if (open) {
                notifyMainListener()
                findNavController().navigate(
                    MapFragmentDirections.mapsSearch()
                )
            }
        }
        // A null value is skipped; openLayersFilter sets it to null on opening and the filter
        // callback later sets true or false.
        uiState.diff(
            viewLifecycleOwner,
            { it.layersChanged },
        ) { applied: Boolean? -> applied?.let { closeFilterLayer(it) } }
        uiState.diff(
            viewLifecycleOwner,
            { it.selectedLayer?.legend },
            this::showLegend
        )
        uiState.diff(
            viewLifecycleOwner,
            { it.onParticlesChanged },
        ) { enabled: Boolean ->
            binding.particlesButton.applyEnabledState(enabled)
            // the choice is saved where updateLayerInfo reads it, and the page shows or clears the wind particles
            viewModel.onChangeParticleConfiguration(enabled)
            // An empty array clears the particle layers on the page; with no selected layer
            // nothing is sent.
            viewModel.uiState.value.selectedLayer?.let { runMapScript("urlWebGLLayers", if (enabled) gson.toJson(it.particles) else "[]") }
        }
        // Reveals a WebView that onReceivedError hid after a failed host lookup.
        uiState.diff(
            viewLifecycleOwner,
            { it.mapLoaded },
        ) { loaded: Boolean ->
            if (loaded) MeteoMap.getWebView(mapType)?.makeVisible()
        }
    }

    /**
     * While the filter is open, back closes it as not applied and is consumed; otherwise back is
     * left to the default handling.
     */
    override fun shouldHandleBack(): Boolean {
        return if (filterLayerHandler.isNotNull()) {
            filterLayerHandler?.onClose?.invoke(false)
            true
        } else false
    }

    /**
     * When destroyMapOnExit is false the WebView stays in MeteoMap under mapType and the next
     * visit reuses the loaded page.
     */
    override fun onDestroy() {
        if (viewModel.destroyMapOnExit) MeteoMap.removeMap(mapType)
        super.onDestroy()
    }

    /**
     * Saves the current label mode and leaves the slider with a floating label while paused.
     */
    override fun onPause() {
        super.onPause()
        viewModel.clearMap()
        savedLabelBehavior = binding.slider.labelBehavior
        binding.slider.labelBehavior = LabelFormatter.LABEL_FLOATING
    }

    /**
     * Re-enables updates before refreshing so ads and tracking run again on each return.
     */
    override fun onResume() {
        super.onResume()
        updatesEnabled = true
        refreshScreenTracking()
    }

    /**
     * Blocks ads and screen tracking from refreshScreenTracking until the next onResume.
     */
    override fun onStop() {
        super.onStop()
        updatesEnabled = false
    }

    /**
     * A search screen can leave a result in the saved state under this key; it is handed to the
     * view model once and then cleared.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findNavController().getSavedStateLiveData<Bundle>("searchResultBundle")?.let { data ->
            viewLifecycleOwner.observeLiveData(data) { result ->
                // the nulled value comes back to this observer: nulling it again would loop
                if (result == null) return@observeLiveData
                data.value = null
                viewModel.loadSearchResult(result)
            }
        }
    }

    /**
     * Tracking refreshes only when the filter was applied; dropping the handler ends back
     * interception, and the slider gets back the label mode saved when the filter opened.
     */
    private fun closeFilterLayer(isApplyAction: Boolean) {
        if (isApplyAction) refreshScreenTracking()
        filterLayerHandler?.onVisibilityChanged?.invoke(false)
        openNotificationSettings()
        filterLayerHandler = null
        binding.slider.labelBehavior = savedLabelBehavior
    }

    /**
     * An empty or null list hides the info button. More than one legend renders MultiLegendView,
     * exactly one renders SimpleLegendView; the composition is disposed with the view lifecycle,
     * and the button is collapsed before it is shown again.
     */
    private fun showLegend(legends: List<LegendDisplayModel>?) {
        val infoButton = binding.infoButton
        if (legends.isNullOrEmpty()) infoButton.setInvisible()
        else {
            infoButton.getContent().findViewById<ComposeView>(R.id.legend_list).apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                setContent {
                    EltScreen {
                        if (legends.size > 1) {
                            MultiLegendView(legendsDisplayModel = legends)
                        } else {
                            SimpleLegendView(legendDisplayModel = legends.first())
                        }
                    }
                }
            }
            if (infoButton.expanded) {
                infoButton.expanded = false
                infoButton.animateExpansion(false)
            }
            infoButton.makeVisible()
        }
    }

    /**
     * The handler's callback turns a null result into false, so layersChanged becomes true only on
     * an explicit apply, which the layersChanged observer then passes to closeFilterLayer.
     */
    private fun openLayersFilter() {
        filterLayerHandler = FilterLayerHandler(
            binding.root.context,
            binding.rootLayout,
            viewLifecycleOwner,
            {
                viewModel._uiState.value =
                    viewModel._uiState.value.copy(layersChanged = it == true, showLayer = false)
            },
            viewModel.layers.value,
            viewModel::onFilterClosed
        )
        // Remember the current label mode so closing the filter can restore it
        savedLabelBehavior = binding.slider.labelBehavior
        binding.slider.labelBehavior = LabelFormatter.LABEL_FLOATING
        // Clearing both flags stops the showLayer observer from reopening the filter and lets a
        // later true or false from the callback count as a change.
        viewModel._uiState.update { it.copy(showLayer = false, layersChanged = null) }
        viewModel.screenFlow.value = ScreenFlowStatus.CommonFlow.CloseFeedback
        viewModel.clearMap()
        openPhoneSettings()
        trackEvent(
            eventTrackDisplayModel = EventTrackDisplayModel(
                event = "click",
                name = "maps_layers",
                interactionAction = "layers",
                interactionLocation = analyticsMaps?.displayModel?.screenName,
                interactionDestination = "maps_layers"
            )
        )
        trackScreenView(AnalyticsAppStructure.MapsLayers)
    }

    /**
     * The icon always matches the state sent to the page: pause while playing, play while stopped;
     * both scripts are called with no argument.
     */
    private fun updatePlayButton(isPlaying: Boolean) {
        if (isPlaying) {
            binding.playerButton.setImageResource(R.drawable.ic_baseline_pause_24)
            runMapScript("playAnimation", "")
        } else {
            binding.playerButton.setImageResource(R.drawable.ic_baseline_play_arrow_24)
            runMapScript("stopAnimation", "")
        }
    }

    /**
     * Time labels get the upper-cased today string as a prefix when the first element of the pair
     * is true. The slider covers frames 0 to totalSteps minus one in steps of 1, so 12 steps give
     * a range of 0 to 11. After a search result the stored frame is restored, otherwise the slider
     * goes back to 0.
     */
    private fun updatePlayerInfo(playerInfo: PlayerDisplayModel?) {
        playerInfo?.run {
            val today = binding.startTime.context.getString(R.string.today)
                .uppercase(DateHelper.locale)
            binding.startTime.text =
                if (startString.first == true) "$today ${startString.second}"
                else startString.second.toString()
            binding.endTime.text =
                if (endString.first == true) "$today ${endString.second}"
                else endString.second.toString()
            binding.slider.run {
                valueFrom = 0f
                valueTo = (totalSteps - 1).toFloat()
                stepSize = 1f
                setLabelFormatter(TooltipFormatter(steps as ArrayList<Long>, context))
                if (!viewModel.onSearchResult) {
                    value = 0f
                    Unit
                } else {
                    // Without a stored frame the player falls back to its empty state
                    viewModel.uiState.value.onSliderMoved?.first?.let { frame ->
                        updateFrame(Pair(frame, true))
                    }
                }
            }
        } ?: run {
            // Without player data both labels show a dash and the slider gets a fixed 0 to 1 range
            // at 0.
            with(binding) {
                startTime.text = "-"
                endTime.text = "-"
            }
            binding.slider.apply {
                valueFrom = 0f
                valueTo = 1f
                value = 0f
            }
        }
    }

    /**
     * Values outside 0 to valueTo are dropped, not assigned: with valueTo 11, a value of 14 leaves
     * the slider where it is.
     */
    fun setSliderValue(value: Float) {
        if (value in 0f..binding.slider.valueTo) binding.slider.value = value
    }

    /**
     * Image layers are always sent. Particle layers are sent only when the
     * PARTICLES_CONFIGURATION_ENABLED flag is on, otherwise an empty array clears them. The
     * particles button is enabled only when the layer has particles, and its on state follows the
     * flag.
     */
    private fun updateLayerInfo(layerInfo: LayerInfoDisplayModel?) {
        layerInfo?.apply {
            val particlesEnabled =
                viewModel.configurationUseCase.getBoolean("PARTICLES_CONFIGURATION_ENABLED")
            val imageLayers = gson.toJson(layers)
            runMapScript("urlLayers", imageLayers)
            if (particlesEnabled) {
                val windLayers = gson.toJson(particles)
                runMapScript("urlWebGLLayers", windLayers)
            } else {
                runMapScript("urlWebGLLayers", "[]")
            }
            binding.particlesButton.apply {
                if (particles.isNotEmpty()) {
                    isEnabled = true
                    updateTrackStyle(true)
                    applyEnabledState(particlesEnabled)
                } else {
                    isEnabled = false
                    updateTrackStyle(false)
                    applyEnabledState(false)
                }
            }

            analyticsMaps = AnalyticsAppStructure.Maps
            refreshScreenTracking()
            showLegend(legend)
        }
    }

    /**
     * Does nothing unless the fragment is resumed. With true as the second element the page is
     * moved to the frame as well as the slider; with false only the slider moves.
     */
    private fun updateFrame(sliderFrameInfo: Pair<Int?, Boolean>?) {
        if (sliderFrameInfo != null && isResumed) {
            val binding = binding
            sliderFrameInfo.first?.also { frame ->
                if (sliderFrameInfo.second) {
                    runMapScript("goToFrame", frame.toString())
                    setSliderValue(frame.toFloat())
                    // Label floats at either end and is always visible between them; while the
                    // filter is open the visible mode is stored for closeFilterLayer to restore.
                    if (binding.slider.value == 0.0f || binding.slider.value == binding.slider.valueTo) binding.slider.labelBehavior =
                        LabelFormatter.LABEL_FLOATING
                    else {
                        if (filterLayerHandler == null) binding.slider.labelBehavior =
                            LabelFormatter.LABEL_VISIBLE
                        else savedLabelBehavior = LabelFormatter.LABEL_VISIBLE
                    }
                } else setSliderValue(frame.toFloat())
                if (binding.slider.value == 0.0f || binding.slider.value == binding.slider.valueTo) binding.slider.labelBehavior =
                    LabelFormatter.LABEL_FLOATING
                else {
                    if (filterLayerHandler == null) binding.slider.labelBehavior =
                        LabelFormatter.LABEL_VISIBLE
                    else savedLabelBehavior = LabelFormatter.LABEL_VISIBLE
                }
                // Reaching the last frame marks the map as finished: with valueTo 11, frame 11
                // sets the flag and clears the map.
                viewModel.loadedMapFinished =
                    binding.slider.value == binding.slider.valueTo
                if (viewModel.loadedMapFinished) viewModel.clearMap()
            }
        }
    }

    /**
     * A null pair turns the start icon into a search shortcut with the location icon. Otherwise
     * each present point of interest gets its popup placeholder marker replaced by the localized
     * see_more_details text before the list is sent to the page.
     */
    private fun updatePoiSelection(pois: Pair<MapPoiDisplayModel?, MapPoiDisplayModel?>?) {
        val currentContext = binding.dynamicWebview
        if (pois == null) {
            binding.searchFloatingActionButton.setStartIconClicked {
                notifyMainListener()
                findNavController().navigate(
                    MapFragmentDirections.mapsSearch()
                )
            }
            setupLocationButton()
        } else {
            val finalPois = mutableListOf<MapPoiDisplayModel>()
            pois.first?.let { poi ->
                val newMarkValue = currentContext.context.getString(R.string.see_more_details)
                finalPois.add(
                    poi.copy(
                        contentPopupHTML = poi.contentPopupHTML
                            .replace("__texto_a_cambiar__", newMarkValue)
                    )
                )
                // The start icon switches to the location icon and navigates to the favourites
                // screen with this point of interest.
                val searchButton = binding.searchFloatingActionButton
                searchButton.setStartIcon(R.drawable.icon_line_location, null)
                searchButton.setOnClickListener(null)
                searchButton.setStartIconClicked {
                    notifyMainListener()
                    findNavController().navigate(
                        MapFragmentDirections.actionMapFragmentToUserFavouritesFragment(
                            poi
                        )
                    )
                }
            }
            // The second entry's name goes into the search button and the map centers on its
            // coordinates.
            pois.second?.let { poi ->
                binding.searchFloatingActionButton.getContent().findViewById<TextView>(R.id.map_poi_name).text = poi.name
                val newMarkValue = currentContext.context.getString(R.string.see_more_details)
                finalPois.add(
                    poi.copy(
                        contentPopupHTML = poi.contentPopupHTML
                            .replace("__texto_a_cambiar__", newMarkValue)
                    )
                )
                runMapScript("center", gson.toJson(poi.coords))
                setupLocationButton()
            }
            if (finalPois.isNotEmpty()) {
                // With one entry that came from the first position, the map centers on it here,
                // since only the second entry centers itself above.
                if (finalPois.size == 1 && pois.first != null) {
                    runMapScript("center", gson.toJson(pois.first?.coords))
                }
                runMapScript(
                    "pois",
                    gson.toJson(PoiMapDisplayModel(false, finalPois))
                )
            } else {
                setupLocationButton()
            }
        }
    }

    /**
     * Passed to MeteoMap.createMap as its last callback.
     */
    fun trackAccessClick() {
        trackEvent(
            eventTrackDisplayModel = EventTrackDisplayModel(
                event = "click",
                name = "access",
                interactionAction = "access_location",
                interactionLocation = "maps_map"
            )
        )
    }

    /**
     * While updates are disabled a call only sets the flag back to true, so the next call shows
     * the interstitial, loads the banner and tracks the screen view.
     */
    private fun refreshScreenTracking() {
        if (updatesEnabled) {
            analyticsMaps?.let {
                showDefaultInterstitial(this)
                loadBannerAd(binding.adView, null)
                trackScreenView(it)
            }
        } else updatesEnabled = true
    }

    /**
     * The parameter is inserted as raw JavaScript, so it must already be JSON, a number or empty:
     * frame 3 gives mapControllers['goToFrame'](3), and an empty string calls with no arguments.
     * The result is ignored, and nothing runs when no WebView exists for mapType.
     */
    private fun runMapScript(functionality: String, parameter: String) {
        MeteoMap.getWebView(mapType)?.apply {
            evaluateJavascript(
                "mapControllers['$functionality']($parameter)",
                null
            )
        }
    }

    private fun setupLocationButton() {
        binding.searchFloatingActionButton.apply {
            setStartIcon(R.drawable.ic_location, tintColor = context.resolveThemeColor(R.attr.colorOnSurface))
        }
    }

    companion object {
        private const val LEAFLET_URL = "https://leafletjs.com/index.html"
        private const val OPEN_STREET_MAPS_URL = "https://www.openstreetmap.org/copyright"
    }

    /**
     * Inner so it can reach the fragment's view model, mapType and pageLoaded.
     */
    inner class ElTiempoWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            // The flag is set before the replay so a failing replay is not retried on later
            // page-finished events; failures are logged and recorded instead of crashing.
            if (!pageLoaded) {
                try {
                    pageLoaded = true
                    applyPageState()
                } catch (e: Exception) {
                    Timber.tag("WebView").e(e)
                    Firebase.crashlytics.recordException(e)
                }
            }
        }

        /**
         * Only a host lookup failure before the map has loaded is handled: a no-connection error
         * is posted with reloadMap as its retry route, and the WebView is hidden until mapLoaded
         * becomes true.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            error?.apply {
                if (!viewModel.uiState.value.mapLoaded && errorCode == ERROR_HOST_LOOKUP) {
                    try {
                        val model = viewModel
                        model.postError(
                            screenName = "maps_map",
                            error = BaseError.NoConnectionError(null),
                            nextRoute = { model.reloadMap() }
                        )
                        MeteoMap.getWebView(mapType)?.setGone()
                    } catch (e: Exception) {
                        Timber.tag("WebView").e(e)
                        Firebase.crashlytics.recordException(e)
                    }
                }
            }
        }

        /**
         * Replays the whole uiState onto a freshly loaded page. updateFrame is skipped after a
         * search result because updatePlayerInfo already restored the stored frame in that case;
         * clearing onSearchResult afterwards makes the next load reset to frame 0.
         */
        fun applyPageState() {
            this@MapFragment.runMapScript("attribution", "[\"\"]")
            viewModel.uiState.value.apply {
                if (mapLoaded) {
                    MeteoMap.getWebView(mapType)?.makeVisible()
                }
                updateLayerInfo(selectedLayer)
                updatePlayerInfo(onLoadPlayer)
                updatePlayButton(onPlayerChanged)
                if (!viewModel.onSearchResult) updateFrame(onSliderMoved)
                updatePoiSelection(poisDisplayModel)
            }
            viewModel.onSearchResult = false
        }

        /**
         * Both overloads hand the URL to handleUriClick and return true, so the WebView never
         * follows a link itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, uri: String?): Boolean {
            handleUriClick(uri)
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val uri = request?.url?.toString()
            handleUriClick(uri)
            return true
        }
    }

    /**
     * The id comes from the last path segment, so a URL ending in /123 gives 123. The first entry
     * is chosen when its id matches, otherwise the second entry is taken whatever its id.
     */
    private fun handleUriClick(uri: String?) {
        if (uri != null) {
            // The last path segment identifies the tapped pin
            val poiId = uri.split("/").lastOrNull()
            val selectedPin = poiId?.let { id ->
                viewModel.uiState.value.poisDisplayModel?.let { (first, second) ->
                    if (first?.id == id) first else second
                }
            }
            selectedPin?.let {
                trackEvent(
                    eventTrackDisplayModel = EventTrackDisplayModel(
                        event = "click",
                        name = "select_location",
                        interactionAction = it.name,
                        interactionLocation = analyticsMaps?.displayModel?.screenName,
                        interactionDestination = ""
                    )
                )
            }
            // Marks the next load as a return from a selection so the stored frame is restored,
            // hides the page until it reports loaded, and resets pageLoaded so the next
            // onPageFinished replays state.
            viewModel.onSearchResult = true
            viewModel._uiState.update {
                it.copy(
                    reloadSlider = false,
                    mapLoaded = false
                )
            }
            viewModel.navigateToUri(uri)
            pageLoaded = false
        }
    }
}
