package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.presentation.ads.interactor.InterstitialInteractorContract
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.domain.interactor.GetPoiInfoUseCase
import es.zenritec.coretemp.presentation.model.display.common.MinimalPoiDisplayModel
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import es.zenritec.favorite.domain.interactor.GetBookmarksUseCase
import es.zenritec.favorite.domain.model.BookmarkDmo
import es.zenritec.recent.domain.interactor.GetRecentUseCase
import es.zenritec.weatherapp.presentation.mapper.HomePagerDisplayMapper
import es.zenritec.weatherapp.presentation.view.pager.HomePagerFragments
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

    private var screenListState: Int = -1
    private var permitCount: Int = 2

    val _steeperTooltip = MutableStateFlow<Boolean>(false)
    val steeperTooltip = _steeperTooltip.asStateFlow()

    // End-Region: Properties


    override fun loadData(bundleData: Any?) {
        cachedQuery = HomePagerFragments.poiId
        // A pending POI id empties the list so that the reload branch below runs and the pager is
        // rebuilt.
        if (cachedQuery.isNotNull() && homePois.value.isNotEmpty()) {
            _homePois.value = emptyList()
        }

        // The tooltip is shown at most once per session, guarded by the configuration flag.
        if (isSteeperTooltipPending && !configurationUseCase.getBoolean("is_show_steeper_tooltip_in_this_session")) {
            _steeperTooltip.value = true
        }

        if (homePois.value.isEmpty() || cachedQuery.isNotNull()) {
            showLoader(1000, true)

            // One permit each for the manual POI and the location request, plus a third for the
            // POI lookup. For example, a null or empty query gives 2, and "123" gives 3.
            permitCount = if (cachedQuery?.isEmpty() != false) 2 else 3

            // Every permit is taken up front; the bookmarks are loaded once all pending requests have given theirs back
            val semaphore = Semaphore(permitCount)
            // All permits are taken at once so that availablePermits() starts at 0. Each pending
            // request gives exactly one back, and bookmarks load only when the count is back at
            // permitCount.
            semaphore.acquire(permitCount)

            val onManualPoiResponse: (Any?) -> Unit = {
                onSemaphoreReleased(semaphore)
            }
            viewModelScope.launch {
                configurationUseCase.getManualPoi(
                    createSubscriber({ manualPoi ->
                        onManualPoiResponse(manualPoi)
                    }, {
                        // The error path still releases its permit, so the bookmarks load is not
                        // blocked.
                        onManualPoiResponse(null)
                    })
                )
            }

            val onLocationResponse: (Any?) -> Unit = {
                onSemaphoreReleased(semaphore)
            }
            if (locationProvider.getLastCoordinates().first) {
                viewModelScope.launch {
                    val result: DataResponse<Pair<Double, Double>> = locationProvider.getCurrentLocation()
                    when (result) {
                        is DataResponse.SuccessResponse -> {
                            val lat: Double = result.data.first
                            val lng: Double = result.data.second

                            getCurrentConditionsUseCase.fetchConditionForLocation(
                                "home",
                                lat,
                                lng,
                                false,
                                createSubscriber({ condition ->
                                    onLocationResponse(condition)
                                }, {
                                    // The error path still releases its permit, so the bookmarks
                                    // load is not blocked.
                                    onLocationResponse(null)
                                })
                            )
                        }
                        else -> {
                            hideLoader()
                            onLocationResponse(null)
                        }
                    }
                }
            } else {
                // With no last coordinates, no location request is made, so the permit is returned
                // at once.
                hideLoader()
                onLocationResponse(null)
            }

            // Null tags become an empty list.
            homePoi = HomePagerFragments.poi?.let { poi ->
                MinimalPoiDisplayModel(
                    poi.id,
                    poi.name,
                    poi.region,
                    poi.tags ?: emptyList(),
                    poi.country
                )
            }


            cachedQuery?.let { query ->
                val onPoiResponse: (Any?) -> Unit = {
                    onSemaphoreReleased(semaphore)
                }
                viewModelScope.launch {
                    getPoiInfoUseCase.getPoiInfo(
                        query,
                        createSubscriber({
                            unusedPoi = it
                            onPoiResponse(it)
                        }, {
                            onPoiResponse(null)
                        })
                    )
                }
            }

            homePoi?.let { home ->
                home.id?.let { homePoiId ->
                    if (!locationProvider.isLocationEnabled() && !homePoiId.equals(lastSearchPoi?.id)) {
                        viewModelScope.launch {
                            configurationUseCase.getSearchIncentiveStatus(
                                createSubscriber({ status ->
                                    if (status.isNotEmpty()) {
                                        // A non-empty status must parse as an Int. An empty status
                                        // falls back to a minimum of 1 and scenario 0.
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
     * Called once per finished request. The last caller triggers the bookmarks load and sets
     * screenListState to 0 so the next bookmarks result counts as the first load.
     */
    fun onSemaphoreReleased(semaphore: Semaphore) {
        try {
            semaphore.release()
            // This is true only when every request has returned its permit, success or error. A
            // request that never calls back leaves the bookmarks unloaded.
            if (semaphore.availablePermits() == permitCount) {
                screenListState = 0

                viewModelScope.launch {
                    getBookmarksUseCase.getBookmarks(
                        createSubscriber(::handleBookmarksSuccess, ::handleException)
                    )
                }
            }
        } catch (e: Exception) {
            // Failures are recorded to Crashlytics instead of being propagated to the subscriber
            // callbacks.
            Firebase.crashlytics.recordException(e)
        }
    }

    fun handleBookmarksSuccess(bookmarks: List<BookmarkDmo>) {
        // Only the first bookmarks result after all permits return sees 0. Moving to 1 keeps later
        // results from clearing lastSearchPoi again.
        isFirstLoad = screenListState == 0
        if (isFirstLoad) {
            screenListState = 1
            lastSearchPoi = null
        }

        val newPois = with(homePagerDisplayMapper) {
            bookmarks.toMinimalPoiModel(
                lastSearchPoi?.id
            )
        }
        // A bookmark marked as home replaces homePoi when its id differs.
        newPois.firstOrNull { it.isHome }?.let { homePagerPoi ->
            if (homePoi?.id != homePagerPoi.id) {
                homePoi = homePagerPoi
            }
        }

        _homePois.value = newPois
    }


    fun checkSearchReminder(homePoiId: String, min: Int, scenario: Int) {
        viewModelScope.launch {
            getRecentUseCase.subscribe(
                getRecentUseCase.repository.getRecentsByPoiId(homePoiId),
                createSubscriber({ recentPois ->
                    IncentiveDateCheck(min, scenario, this@HomePagerViewModel).checkIncentiveDateRecent(
                        recentPois = recentPois
                    )
                })
            )
        }
    }


}
