/*
 * Abstract fragment that shows points of interest as a list, a tab row and a web-view map, with
 * subclasses supplying the map key through getMapId. onViewInflated creates the map under mapId
 * and registers observers, each watching one part of the view model's uiState. Those observers
 * push state into the two adapters, into view visibility, and into the map through runMapScript,
 * which calls named functions on the page's mapControllers object. Banner and interstitial ads are
 * requested in onPrepare and released on pause and destroy. Filter and sort results come back
 * through the navigation controller's saved-state entries observed in onViewCreated.
 */
package es.zenritec.weather.presentation.view

import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController

import com.clima.weatherapp.R
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.core.presentation.extensions.clearValue
import es.zenritec.core.databinding.PoiWeatherFragmentBinding
import es.zenritec.coretemp.presentation.adapter.TabComponentAdapter
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.adapter.poiweather.PoiView
import es.zenritec.coretemp.presentation.adapter.poiweather.PoiWeatherAdapter
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.TransparentScreen
import es.zenritec.coretemp.presentation.extensions.diff
import es.zenritec.coretemp.presentation.extensions.getSavedStateLiveData
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.extensions.setClickableLinks
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.extensions.setInvisible
import es.zenritec.coretemp.presentation.helpers.AnimationHandler
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.model.boxes.WeatherListPoiDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiContentType
import es.zenritec.coretemp.presentation.model.display.common.TabTypeDisplayModel
import es.zenritec.coretemp.presentation.model.filter.SelectedFilterDisplayModel
import es.zenritec.coretemp.presentation.model.filter.SelectedFilterGsonDisplayModel
import com.airbnb.lottie.LottieAnimationView
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.coretemp.presentation.view.feature.maps.PoiMap
import es.zenritec.weather.presentation.viewmodel.PoiWeatherViewModel

import kotlinx.coroutines.flow.update

abstract class PoiWeatherFragment<VM : PoiWeatherViewModel> :
    BaseToolbarFragment<VM, PoiWeatherFragmentBinding>() {

    override val bindingInflater: (LayoutInflater) -> PoiWeatherFragmentBinding =
        PoiWeatherFragmentBinding::inflate

    /**
     * Public so PoiAdBoundFunction can record the ad layout it creates for a row; its adViews map
     * is emptied or replaced by releaseAdViews and removeAdViews.
     */
    var poiAdapter: PoiWeatherAdapter? = null

    var tabAdapter: TabComponentAdapter? = null

    /**
     * onPrepare tracks a screen view only when this is non-null.
     */
    internal var analyticsStructure: AnalyticsAppStructure? = null

    /** Cleared once a tab click has been tracked. */
    var shouldTrackScreen = true

    /**
     * Key under which PoiMap stores this screen's web view. It is set in onViewInflated before
     * createMap, getWebView and runMapScript look it up.
     */
    internal var mapId = ""

    abstract fun getMapId(): String

    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    /**
     * Kept so unobserveViewModel can clear and detach the sort result observed in onViewCreated.
     */
    private var sortInfoData: MutableLiveData<Any>? = null

    override fun onPrepare() {
        analyticsStructure?.let { trackScreenView(it) }

        // When the map is shown, showMultiAd loads the banner and then also shows the
        // interstitial, and the return skips the list refresh. Otherwise only the interstitial is
        // requested, after the list is refreshed.
        if (viewModel.uiState.value.showMap) {
            showMultiAd()
            return
        }
        // Assigns a fresh copy of the adapter's list, or an empty ArrayList when it is null.
        poiAdapter?.let { it.dataList = it.dataList?.toMutableList() ?: ArrayList() }
        showInterstitialAd()
    }

    override fun handleScreenFlow(screenFlowStatus: ScreenFlowStatus) {
        // This fragment's own loader is used only after the first load. A ShowLoader during the
        // first load falls through to the base class. HideLoader hides the local container and
        // still lets the base class run.
        if (!viewModel.firstLoad && screenFlowStatus is ScreenFlowStatus.CommonFlow.ShowLoader) {
            val anim = viewModel.flavorProvider.getFlavor().flavorInfo.loaderAnimation
            binding.root.findViewById<LottieAnimationView>(R.id.loading_anim).setAnimation(anim)
            binding.loadingContainer.makeVisible()
        } else if (!viewModel.firstLoad && screenFlowStatus is ScreenFlowStatus.CommonFlow.HideLoader) {
            binding.loadingContainer.setGone()
            super.handleScreenFlow(screenFlowStatus)
        } else if (screenFlowStatus is ScreenFlowStatus.ErrorFlow.ErrorInfo) {
            binding.poiWeatherInfoLayout.setGone()
            showErrorInfo(
                infoLayout = binding.infoLayout,
                container = binding.infoLayoutContainer,
                screenFlowStatus = screenFlowStatus
            )
        } else {
            super.handleScreenFlow(screenFlowStatus)
        }
    }

    /**
     * When the activity is not a MainListener, neither call happens.
     */
    override fun notifyMainListener() {
        if (!viewModel.toolbarEnabled) {
            (activity as? MainListener)?.onFeatureSelected(null)
        } else {
            (activity as? MainListener)?.onFirstAction()
        }
    }

    override fun onViewInflated() {
        // Both spans only post a NavigateToExternal status into screenFlow, and the screen-flow
        // handling does the navigation.
        val leafLetClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewModel.screenFlow.value =
                    ScreenFlowStatus.CommonFlow.NavigateToExternal("https://leafletjs.com/index.html")
            }
        }
        val openStreetMapClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewModel.screenFlow.value =
                    ScreenFlowStatus.CommonFlow.NavigateToExternal("https://www.openstreetmap.org/copyright")
            }
        }
        // The link texts and the spans are listed in matching order.
        binding.copyright.setClickableLinks(
            links = arrayOf("Leaflet", "OpenStreetMap"),
            clickableSpans = arrayOf(leafLetClick, openStreetMapClick),
        )

        // The suffix gives the map a separate key when isEnabled is true, e.g. "beach" becomes
        // "beach_from_tab".
        mapId = if ((activity as MainListener).isEnabled()) "${getMapId()}_from_tab" else getMapId()

        context?.let {
            PoiMap.createMap(
                mapId,
                it.applicationContext,
                true,
                viewModel::onMapResponse,
                // the new web view gets the client that reports the page's load
                FragmentActionRunnable(this, 0)
            )
        }

        // Attaches the web view stored under mapId into the map container.
        binding.trackMapWebview.addView(PoiMap.getWebView(mapId))

        val edgeEffectFactory = AnimationHandler.createEdgeEffect(false)
        binding.poiList.edgeEffectFactory = edgeEffectFactory
        // The error view's action button delegates to PoiWeatherClickListener.
        binding.errorLayout.errorAction.setOnClickListener(PoiWeatherClickListener(this))
        // The observers of the view model's state that build the list and tab adapters and drive
        // the map (PoiWeatherFragmentCallback kinds; the others are observed below)
        val uiFlow = viewModel.uiState
        // poiData and tabComponents also have a second observer further down, which fills the
        // adapters' lists.
        uiFlow.diff(viewLifecycleOwner, { it.poiData }, PoiWeatherFragmentCallback(this, 0))
        uiFlow.diff(viewLifecycleOwner, { it.centerMap }, PoiWeatherFragmentCallback(this, 1))
        uiFlow.diff(viewLifecycleOwner, { it.tabComponents }, PoiWeatherFragmentCallback(this, 2))
        uiFlow.diff(viewLifecycleOwner, { it.loadMap }, PoiWeatherFragmentCallback(this, 5))
        uiFlow.diff(viewLifecycleOwner, { it.showErrorMap }, PoiWeatherFragmentCallback(this, 12))
        uiFlow.diff(viewLifecycleOwner, { it.pois }, PoiWeatherFragmentCallback(this, 13))
        uiFlow.diff(viewLifecycleOwner, { it.zoomMap }, PoiWeatherFragmentCallback(this, 14))

        val uiState = viewModel.uiState
        uiState.diff(viewLifecycleOwner, { it.showMap }) { show ->
            if (show == true) {
                binding.trackMapWebview.makeVisible()
                binding.loadingMapContainer.makeVisible()
                binding.copyright.makeVisible()
                tabAdapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
            } else {
                binding.trackMapWebview.setInvisible()
                binding.copyright.setInvisible()
            }
        }
        // Only a true value triggers onSelectBox. False or null does nothing.
        uiState.diff(viewLifecycleOwner, { it.updateBox }) { updateBox ->
            if (updateBox == true) {
                viewModel.onSelectBox()
            }
        }
        // A null selection hides the selected-POI row (see showSelectedPoi).
        uiState.diff(viewLifecycleOwner, { it.selectedPoi }) { selectedPoi ->
            showSelectedPoi(selectedPoi)
        }
        // A null list becomes an empty list. The loading container is hidden here only after the
        // first load, because the first-load loader belongs to the base class.
        uiState.diff(viewLifecycleOwner, { it.poiData }) { poiList ->
            val transformedList = mutableListOf<WeatherPoiContentType>()
            poiList?.forEach { transformedList.add(it) }
            poiAdapter?.dataList = transformedList
            if (!viewModel.firstLoad) {
                binding.loadingContainer.setGone()
            }
        }
        uiState.diff(viewLifecycleOwner, { it.tabComponents }) { tabList ->
            val tabListWithNulls = tabList?.filterIsInstance<TabTypeDisplayModel>()
            tabAdapter?.dataList = tabListWithNulls
        }
        // Tabs are visible only when tabComponents is non-null and non-empty.
        uiState.diff(viewLifecycleOwner, { !it.tabComponents.isNullOrEmpty() }) { showTabs ->
            if (showTabs == true) {
                binding.tabOptions.makeVisible()
            } else {
                binding.tabOptions.setGone()
            }
        }
        uiState.diff(viewLifecycleOwner, { it.priceUnit }) { unit ->
            poiAdapter?.priceUnit = unit
        }
        // Clearing infoType to null, as showSelectedPoi does, makes the info layout invisible.
        uiState.diff(viewLifecycleOwner, { it.infoType }) { infoType ->
            if (infoType != null) {
                binding.poiWeatherInfoLayout.makeVisible()
                binding.poiWeatherInfoLayout.onBindView(infoType)
            } else {
                binding.poiWeatherInfoLayout.setInvisible()
            }
        }
        // Gson turns a null cluster into the text null, so the map function is then called with
        // null.
        uiState.diff(viewLifecycleOwner, { it.cluster }) { cluster ->
            runMapScript("poisClusterOptions", gson.toJson(cluster))
        }
        uiState.diff(viewLifecycleOwner, { it.showLoadingMap }) { loadingMap ->
            if (loadingMap == true) {
                binding.loadingMapContainer.makeVisible()
            } else {
                binding.loadingMapContainer.setGone()
            }
        }
        // The banner's visibility follows showMap as well: it is gone whenever the map is not
        // shown.
        uiState.diff(viewLifecycleOwner, { it.showMap }) { showAd ->
            if (showAd == true) {
                binding.adView.makeVisible()
            } else {
                binding.adView.setGone()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each sponsor state goes to the tab adapter first and then to callback kind 11.
        viewLifecycleOwner.observeLiveData(
            viewModel.sponsorState
        ) { sponsorState ->
            tabAdapter?.sponsorState = sponsorState
            PoiWeatherFragmentCallback(this, 11).invoke(sponsorState)
        }
    }

    override fun unobserveViewModel() {
        super.unobserveViewModel()
        // Clears the stored sort result before detaching its observers, so a later observer does
        // not see the old value.
        sortInfoData?.clearValue()
        sortInfoData?.removeObservers(viewLifecycleOwner)
    }

    override fun getToolbar(): BaseToolbar {
        return binding.poiWeatherToolbar
    }

    fun showInterstitialAd() {
        // Interstitial parameters with an empty size list. Screen name and content URL come from
        // getConfigAdsView.
        val params = AdsParamDisplayModel(
            "inter",
            getConfigAdsView().screenName,
            emptyList(),
            "0",
            getConfigAdsView().contentUrl
        )
        showInterstitial(this, params)
    }

    fun showMultiAd() {
        // Loads the "multi_1" banner into adView with a single size entry of 50, then requests the
        // interstitial as well.
        val params = AdsParamDisplayModel(
            "multi_1",
            getConfigAdsView().screenName,
            listOf(50),
            "1",
            getConfigAdsView().contentUrl
        )
        loadAd(this, binding.adView, params)
        showInterstitialAd()
    }

    fun releaseAdViews(isPausing: Boolean) {
        // Nothing is released while an interstitial is on screen. Afterwards the adapter gets a
        // new empty map, and any exception is recorded to Crashlytics instead of being thrown.
        try {
            if (!interstitialInteractor.isShowingInterstitial()) {
                removeAdViews(isPausing)
                poiAdapter?.adViews = LinkedHashMap()
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    fun removeAdViews(isPausing: Boolean) {
        // For each stored row ad: when pausing, its entry is dropped and the row is notified so it
        // rebinds. The view is always detached from the list and every AdManagerAdView child is
        // destroyed. With isPausing false the entries stay until releaseAdViews replaces the map.
        poiAdapter?.adViews?.forEach { entry ->
            val viewPos = entry.key
            val viewAd = entry.value
            if (isPausing) {
                poiAdapter?.adViews?.remove(viewPos)
                poiAdapter?.notifyItemChanged(viewPos)
            }
            binding.poiList.removeView(viewAd)
            viewAd?.invalidate()
            if (viewAd != null) {
                viewAd.children.forEach { if (it is AdManagerAdView) it.destroy() }
            }
        }
    }

    /**
     * Click handler passed to the selected-POI adapter. The Triple holds the profile type, product
     * view and destination. For example "SKI" gives ski/activities/ski_detail, and any type other
     * than BEACHES or SKI gives the waterSports values.
     */
    fun selectPoi(item: WeatherListPoiDisplayModel) {
        val analyticsConfig =
            when (viewModel.poiType) {
                "BEACHES" -> Triple("beach", "forecast", "beach_detail")
                "SKI" -> Triple("ski", "activities", "ski_detail")
                else -> Triple("waterSports", "activities", "waterSports_details")
            }
        // Used only for its screen name, which becomes the interaction location.
        val structure = viewModel.buildAnalyticsStructure(null).displayModel

        trackEvent(
            EventTrackDisplayModel(
                event = "click",
                name = "access",
                interactionAction = "access_button",
                interactionLocation = structure.screenName,
                productView = analyticsConfig.second,
                informationType = "forecast",
                profileType = analyticsConfig.first,
                interactionProductView = "home",
                interactionProfileType = "detail",
                interactionActionDetail = "access_button_" + analyticsConfig.first,
                interactionDestination = analyticsConfig.third
            )
        )
        // The recent POI is saved after the click is tracked.
        viewModel.saveRecentPoi(item)
    }

    fun showSelectedPoi(selectedPoi: WeatherPoiContentType.Poi?) {
        val poiView = binding.poiListSelected
        if (selectedPoi != null) {
            // The selection event is sent only when sendClickAnalytic is set in the current state.
            if (viewModel.uiState.value.sendClickAnalytic) {
                val analyticsConfig =
                    when (viewModel.poiType) {
                        "BEACHES" -> Triple("beach", "forecast", "beach_detail")
                        "SKI" -> Triple("ski", "activities", "ski_detail")
                        else -> Triple("waterSports", "activities", "waterSports_details")
                    }
                val structure = viewModel.buildAnalyticsStructure(null).displayModel

                trackEvent(
                    EventTrackDisplayModel(
                        event = "click",
                        name = "select",
                        interactionAction = "select_filter_option",
                        interactionLocation = structure.screenName,
                        province = selectedPoi.weatherListPoiDisplayModel.province?.name,
                        productCity = selectedPoi.weatherListPoiDisplayModel.municipality?.name,
                        productLocation = selectedPoi.weatherListPoiDisplayModel.name,
                        productView = analyticsConfig.second,
                        profileType = analyticsConfig.first,
                        interactionActionDetail = "select_filter_option_" + analyticsConfig.first,
                        interactionDestination = structure.screenName
                    )
                )
                // Dropping infoType lets the infoType observer hide the info layout once a POI is
                // chosen this way.
                viewModel.mutableState.update { it.copy(infoType = null) }
            }
            // A new single-row adapter is set on each call, and clicking that row calls selectPoi.
            poiView.makeVisible()
            // The composition is disposed with the view lifecycle, so it does not outlive the view
            // across back-stack changes.
            // poi_list_selected is a RecyclerView in the layout: the selected POI is its only row.
            poiView.adapter = PoiWeatherAdapter(::selectPoi, null, null).apply { dataList = listOf(selectedPoi) }
        } else {
            poiView.setInvisible()
        }
    }

    /**
     * Once the page has loaded, it sends the current cluster options and the attribution value to
     * the map and then reports success to the view model. A failure in any of these steps is
     * recorded instead of thrown.
     */
    inner class ElTiempoWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            try {
                val clusterOptions: String = gson.toJson(viewModel.uiState.value.cluster)
                runMapScript("poisClusterOptions", clusterOptions)
                runMapScript("attribution", """[""]""")
                viewModel.onPageFinishedSuccess()
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
            }
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // -2 is WebViewClient.ERROR_HOST_LOOKUP: hide the map when it cannot be reached
            if (error != null && !viewModel.pageFinished && error.errorCode == -2) {
                try {
                    PoiMap.getWebView(mapId)?.setInvisible()
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                }
            }
        }
    }

    /**
     * Builds a call such as mapControllers['attribution']([1]) and ignores its result. Nothing
     * happens when no web view is stored under mapId.
     */
    fun runMapScript(mapFunction: String, json: String) {
        PoiMap.getWebView(mapId)
            ?.evaluateJavascript("mapControllers['${mapFunction}'](${json})", null)
    }

    override fun onDestroy() {
        try {
            // The map is removed from PoiMap only while mapLoadPending is set. Any failure here is
            // recorded, and super.onDestroy still runs.
            if (viewModel.mapLoadPending) {
                PoiMap.removeMap(mapId)
            }
            binding.adView.releaseAdView()
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Passes false, so adViews entries are not removed one by one. releaseAdViews swaps in an
        // empty map instead, unless an interstitial is showing.
        releaseAdViews(false)
    }

    override fun onResume() {
        // The interstitial counter is reset before the base class resumes.
        if (viewModel.isInterstitialDelayEnabled()) {
            interstitialInteractor.resetInterstitialCounter()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These observers use the fragment lifecycle, not the view lifecycle. A filter result (its
        // JSON under "filterInfo" in a Bundle) becomes the list's filter and the list loads again;
        // one that can't be read is recorded and the filter kept. Either way it is consumed.
        findNavController().getSavedStateLiveData<Any>("filterInfo")
            ?.let { filterLiveData ->
                observeLiveData(
                    filterLiveData
                ) { filterInfo ->
                    if (filterInfo != null) {
                        try {
                            val filter = Gson().fromJson((filterInfo as Bundle).getString("filterInfo", ""), SelectedFilterGsonDisplayModel::class.java)
                            // config is itself a JSON string of string pairs. A null config
                            // becomes an empty map.
                            val configType = object : TypeToken<Map<String, String?>>() {}.type
                            val selected = SelectedFilterDisplayModel(
                                filter.filterType,
                                filter.config?.let { Gson().fromJson<Map<String, String?>>(it, configType) } ?: emptyMap(),
                                filter.zones,
                                filter.beachType,
                            )
                            // The poi state is reset and the new filter stored before reload is
                            // called. The selection is cleared so no old POI stays shown.
                            viewModel.resetPoiState(true)
                            viewModel.selectedFilter = selected
                            viewModel.mutableState.update { it.copy(selectedPoi = null) }
                            viewModel.reload()
                        } catch (e: Exception) {
                            Firebase.crashlytics.recordException(e)
                        }
                        filterLiveData.value = null
                    }
                }
            }
        findNavController().getSavedStateLiveData<Any>("sortInfo")?.let { sortInfoLiveData ->
            sortInfoData = sortInfoLiveData as MutableLiveData<Any>
            observeLiveData(
                sortInfoLiveData
            ) { sortInfo ->
                if (sortInfo != null) {
                    // The value is cleared before handing its string form to callback kind 4. A
                    // re-delivered value is then null and is skipped.
                    sortInfoData?.clearValue()
                    PoiWeatherFragmentCallback(this, 4).invoke(sortInfo.toString())
                }
            }
        }
    }
}
