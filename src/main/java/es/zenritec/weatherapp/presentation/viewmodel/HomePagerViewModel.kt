/*
 * Builds the home pager's list of places by gathering up to three POIs at once (the saved manual
 * POI, the POI for the current location and, when a query is pending, a searched POI) and then
 * loading the bookmarks. A semaphore whose permits are all taken at the start acts as a countdown:
 * each of the two or three requests hands its answer to a PoiSelectionCallback with its slot
 * index, and loadHomePager gives one permit back per call. Once every permit is back, the
 * bookmarks are fetched, mapped and published, and HomePagerLoadHandler builds the pages.
 * Separately, a search reminder may be checked against the recents for the home POI.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.presentation.ads.interactor.InterstitialInteractorContract
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.domain.interactor.GetPoiInfoUseCase
import es.zenritec.coretemp.presentation.model.display.common.MinimalPoiDisplayModel
import es.zenritec.coretemp.presentation.model.feature.homepager.HomePagerDisplayModel
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import es.zenritec.favorite.domain.interactor.GetBookmarksUseCase
import es.zenritec.recent.domain.interactor.GetRecentUseCase
import es.zenritec.weatherapp.presentation.mapper.HomePagerDisplayMapper
import es.zenritec.weatherapp.presentation.view.pager.HomePagerFragments
import es.zenritec.weatherapp.presentation.view.pager.HomePagerSteeperTooltipAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.Semaphore
import javax.inject.Inject

@HiltViewModel
class HomePagerViewModel @Inject constructor(
    private val getBookmarksUseCase: GetBookmarksUseCase,
    val homePagerDisplayMapper: HomePagerDisplayMapper,
    private val getRecentUseCase: GetRecentUseCase,
    private val locationProvider: LocationProvider,
    private val getPoiInfoUseCase: GetPoiInfoUseCase,
    val configurationUseCase: ConfigurationUseCase,
    val interstitialHelper: InterstitialInteractorContract,
    private val getCurrentConditionsUseCase: GetCurrentConditionUseCaseContract
) : BaseViewModel(
    configurationUseCase
) {
    // Region: Properties

    private val _homePois = MutableStateFlow<List<MinimalPoiDisplayModel>>(emptyList())
    val homePois: StateFlow<List<MinimalPoiDisplayModel>> = _homePois

    var homePoi: MinimalPoiDisplayModel? = null
    var lastSearchPoi: MinimalPoiDisplayModel? = null
    var unusedPoi: MinimalPoiDisplayModel? = null
    var cachedQuery: String? = null
    var isReminderPending = false
    var isSteeperTooltipPending = false
    var isSearchHandled = false
    private var isFirstLoad = false

    /**
     * Starts at -1, is set to 0 once every permit is back, and moves to 1 on the first bookmark
     * success after that.
     */
    private var screenListState: Int = -1
    /**
     * Number of slots a load waits for: 2 without a query, 3 with one; loadHomePager compares free
     * permits against it.
     */
    private var permitCount: Int = 2

    val _steeperTooltip = MutableStateFlow<Boolean>(false)
    val steeperTooltip = _steeperTooltip.asStateFlow()

    // The pages' three POIs, each set by PoiSelectionCallback before the pager is rebuilt
    @JvmField var manualPoi: MinimalPoiDisplayModel? = null
    @JvmField var geoPoi: MinimalPoiDisplayModel? = null
    @JvmField var searchedPoi: MinimalPoiDisplayModel? = null

    // Written by HomePagerLoadHandler each time the pages are built
    @JvmField var isFirstItemGeo = false
    @JvmField var showSteeperTooltip = false
    @JvmField var selectedIndex = -1
    val homePagerState = MutableStateFlow<List<HomePagerDisplayModel>>(emptyList())

    // The pager fragment's view: its pages and tooltip, the selected page, and a POI id still to
    // be shown (which makes the fragment rebuild the pager)
    val pages: StateFlow<List<HomePagerDisplayModel>> get() = homePagerState
    val showTooltip: StateFlow<Boolean> get() = steeperTooltip
    val pendingUpdate: String? get() = cachedQuery
    /**
     * Reads and writes selectedIndex, so the fragment and the load handler share one selected
     * position.
     */
    var currentPosition: Int
        get() = selectedIndex
        set(value) { selectedIndex = value }
    var secondPageResumed = false
    var isSwipeEnabled = true
    // While set, the pager never rests on its first page
    var lockFirstPage = false

    // End-Region: Properties


    override fun applyArguments(bundleData: Any?) {
        cachedQuery = HomePagerFragments.cachedQuery
        // A new query drops the shown POIs, so observers see an empty list before the reload below
        // fills it again.
        if (cachedQuery.isNotNull() && homePois.value.isNotEmpty()) {
            _homePois.value = emptyList()
        }

        // The tooltip is raised only while it is pending and the session flag says it has not yet
        // been shown.
        if (isSteeperTooltipPending && !configurationUseCase.getBoolean("is_show_steeper_tooltip_in_this_session")) {
            _steeperTooltip.value = true
        }

        if (homePois.value.isEmpty() || cachedQuery.isNotNull()) {
            showLoader(1000, true)

            // The check is true when the query is null or empty, so "" or null gives 2 slots
            // (manual, location) and "madrid" gives 3 (manual, location, search).
            permitCount = if (cachedQuery?.isEmpty() != false) 2 else 3

            // Every permit is taken up front; the bookmarks are loaded once all pending requests have given theirs back
            val semaphore = Semaphore(permitCount)
            // Taking every permit leaves none free, so the bookmark load cannot begin until each
            // slot has released one.
            semaphore.acquire(permitCount)

            // Slot 0 is the manual POI; a failed lookup still fills the slot with null so the
            // countdown completes.
            val onManualPoiResponse: (Any?) -> Unit = { PoiSelectionCallback(this, semaphore, 0).invoke(it) }
            viewModelScope.launch {
                configurationUseCase.getManualPoi(
                    createSubscriber({ manualPoi ->
                        onManualPoiResponse((manualPoi as Poi?)?.let { homePagerDisplayMapper.toMinimalPoiDisplayModel(it) })
                    }, {
                        onManualPoiResponse(null)
                    })
                )
            }

            val onLocationResponse: (Any?) -> Unit = { PoiSelectionCallback(this, semaphore, 1).invoke(it) }
            // A fresh location is requested only when the first element of the last coordinates is
            // true; otherwise slot 1 is filled with null at once.
            if (locationProvider.getLastCoordinates().first) {
                viewModelScope.launch {
                    val result: DataResponse<Pair<Double, Double>> = locationProvider.getCurrentLocation()
                    when (result) {
                        is DataResponse.SuccessResponse -> {
                            // On success the data is a pair of latitude and longitude, cast
                            // element by element.
                            val lat: Double = (result.data as Pair<*, *>).first as Double
                            val lng: Double = (result.data as Pair<*, *>).second as Double

                            getCurrentConditionsUseCase.fetchConditionForLocation(
                                "home",
                                lat,
                                lng,
                                false,
                                createSubscriber({ condition ->
                                    // The located POI is the third element of the answer
                                    onLocationResponse(((condition as Triple<*, *, *>).third as Poi?)
                                        ?.let { homePagerDisplayMapper.toMinimalPoiDisplayModel(it) })
                                }, {
                                    onLocationResponse(null)
                                })
                            )
                        }
                        else -> {
                            // Without a location the loader is hidden here and slot 1 is filled
                            // with null.
                            hideLoader()
                            onLocationResponse(null)
                        }
                    }
                }
            } else {
                hideLoader()
                onLocationResponse(null)
            }

            // The home POI comes from the fragment's shared POI, copied field by field with a
            // missing region list turned into an empty one.
            homePoi = HomePagerFragments.poi?.let { poi ->
                MinimalPoiDisplayModel(
                    poi.code,
                    poi.name,
                    poi.type,
                    poi.url,
                    poi.regionList ?: emptyList()
                )
            }


            // Only a non-empty query starts the search request, matching the third permit counted
            // above.
            cachedQuery?.takeIf { it.isNotEmpty() }?.let { query ->
                val onPoiResponse: (Any?) -> Unit = { PoiSelectionCallback(this@HomePagerViewModel, semaphore, 2).invoke(it) }
                viewModelScope.launch {
                    getPoiInfoUseCase.getPoiInfo(
                        query,
                        createSubscriber({
                            // The searched POI is kept in unusedPoi as well as being passed on to
                            // slot 2.
                            unusedPoi = (it as Poi?)?.let { poi -> homePagerDisplayMapper.toMinimalPoiDisplayModel(poi) }
                            onPoiResponse(unusedPoi)
                        }, {
                            onPoiResponse(null)
                        })
                    )
                }
            }

            homePoi?.let { home ->
                home.id.let { homePoiId ->
                    if (!locationProvider.isLocationEnabled() && !homePoiId.equals(lastSearchPoi?.id)) {
                        viewModelScope.launch {
                            configurationUseCase.getSearchIncentiveStatus(
                                createSubscriber({
                                    // The stored status is the last time the incentive was shown
                                    val status = (it as? String).orEmpty()
                                    if (status.isNotEmpty()) {
                                        // A stored status is passed as min with scenario 1; with
                                        // none, min is 1 and scenario is 0.
                                        checkSearchReminder(homePoiId, status.toInt(), 1)
                                    } else {
                                        checkSearchReminder(homePoiId, 1, 0)
                                    }
                                })
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives back one permit for a finished slot and starts the bookmark load once all of them are
     * back.
     */
    fun loadHomePager(semaphore: Semaphore) {
        try {
            semaphore.release()
            // With 3 slots, free permits go 0 to 1 to 2 to 3, and only the third release matches
            // permitCount and loads the bookmarks.
            if (semaphore.availablePermits() == permitCount) {
                // Marks this load so the next bookmark success counts as the first one.
                screenListState = 0

                viewModelScope.launch {
                    getBookmarksUseCase.getBookmarks(
                        createSubscriber({ handleBookmarksSuccess(it as List<Poi>) }, { HomePagerLoadHandler(this@HomePagerViewModel, 1).invoke(it) })
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception from releasing the permit or starting the load is recorded in
            // Crashlytics instead of being thrown.
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Maps the bookmarks to display models, publishes them as homePois and hands the same list to
     * HomePagerLoadHandler with mode 0; errors take mode 1 instead.
     */
    fun handleBookmarksSuccess(bookmarks: List<Poi>) {
        // Only the first success after a completed countdown moves the state to 1 and clears the
        // last searched POI; later successes keep both.
        isFirstLoad = screenListState == 0
        if (isFirstLoad) {
            screenListState = 1
            lastSearchPoi = null
        }

        val newPois = bookmarks.map { homePagerDisplayMapper.toMinimalPoiDisplayModel(it) }

        _homePois.value = newPois
        HomePagerLoadHandler(this, 0).invoke(newPois)
    }


    // Closing the stepper tooltip marks it shown for this session
    fun onCloseTooltip() {
        HomePagerSteeperTooltipAction(this).invoke()
    }

    /**
     * Loads the recents stored for the home POI and passes them, with min and scenario, to
     * IncentiveDateCheck, which decides on the reminder.
     */
    fun checkSearchReminder(homePoiId: String, min: Int, scenario: Int) {
        viewModelScope.launch {
            getRecentUseCase.subscribe(
                getRecentUseCase.repository.getRecentsByPoiId(homePoiId),
                createSubscriber({ recentPois ->
                    IncentiveDateCheck(min, scenario, this@HomePagerViewModel).invoke(
                        recentPois
                    )
                })
            )
        }
    }


}
