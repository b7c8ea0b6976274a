package es.zenritec.maps.presentation.feature.detail

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.model.display.map.MapDetailDisplayModel
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import es.zenritec.maps.domain.GetMapDetailUseCase
import es.zenritec.maps.domain.model.MapDetail
import es.zenritec.maps.presentation.feature.detail.mapper.MapDetailDisplayMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class MapTypeViewModel @Inject constructor(
    private val mapDetailUseCase: GetMapDetailUseCase,
    val mapDetailMapper: MapDetailDisplayMapper,
    configurationUseCase: ConfigurationUseCase
) : BaseViewModel(configurationUseCase) {

    data class UiState(
        val isLoading: Boolean,
        val isLoadMap: Boolean,
        val progress: Float,
        val isMapPlaying: Boolean,
        val mapDetailData: Pair<String, Long>?,
        val mapDetailList: List<MapDetailDisplayModel>?,
    )
    private val uiState = MutableStateFlow(
        UiState(
            isLoading = true, isLoadMap = false, progress = 0f, isMapPlaying = false,
            mapDetailData = null, mapDetailList = null
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    /**
     * What the map type page reports: created with its arguments, its frames loaded, the play
     * button pressed, the last frame reached, or the page left.
     */
    sealed class ViewEvent {
        data class OnViewCreated(val bundle: Bundle?) : ViewEvent()
        data object OnImagesLoaded : ViewEvent()
        data object OnPlayPause : ViewEvent()
        data object OnViewPlayed : ViewEvent()
        data object OnViewDisposed : ViewEvent()
    }

    /**
     * The page's arguments (map id and type) start the load; playing runs the frames to the end
     * (progress 1), and pausing, reaching the end or leaving the page stops them at the first.
     */
    fun onViewEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnViewCreated -> {
                val mapId = event.bundle?.getString("MAP_ID_BUNDLE")
                val mapType = event.bundle?.getString("MAP_TYPE_BUNDLE")
                if (mapId != null && mapType != null) applyArguments(mapId to mapType)
            }
            ViewEvent.OnImagesLoaded -> getFirstData(!uiState.value.isLoadMap)
            ViewEvent.OnPlayPause -> uiState.update {
                if (it.isMapPlaying) it.copy(isMapPlaying = false, progress = 0f)
                else it.copy(isMapPlaying = true, progress = 1f)
            }
            ViewEvent.OnViewPlayed, ViewEvent.OnViewDisposed ->
                uiState.update { it.copy(isMapPlaying = false, progress = 0f) }
        }
    }

    /**
     * Function from base view model to starts the logic
     *
     * @param params Map code and Map type
     */
    override fun applyArguments(params: Any?) {
        params?.let {
            (params as? Pair<String, String>)?.let {
                viewModelScope.launch {
                    mapDetailUseCase.getMapDetail(
                        code = it.first.lowercase(),
                        id = it.second.lowercase(),
                        subscriber = createSubscriber(onNext = { list ->
                            uiState.update {
                                it.copy(mapDetailList = mapDetailMapper.toDisplayModels(list as List<MapDetail>))
                            }
                        },
                            onError = { error ->
                                postError("map_detail", error) { applyArguments(params) }
                            })
                    )
                }
            }
        }
    }

    /**
     * Funtion to get the first data and the timestamp to display in the time stamp text.
     *
     * @param isFirstLoad whether the loading state is shown while the data is prepared
     */
    fun getFirstData(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            uiState.update { it.copy(isLoading = true) }
        }
        viewModelScope.launch {
            uiStateFlow.value.mapDetailList?.let {
                val currentDate = Date()

                // If another update changes the state between the read and the write,
                // compareAndSet fails and the new state is rebuilt from the fresh value, so no
                // update is lost.
                do {
                    val oldState = uiState.value

                    // Picks the latest entry already in the past. If every entry is in the future,
                    // the first entry is used instead.
                    val firstData = it.findLast { model ->
                        model.timestamp < currentDate.time
                    } ?: it.firstOrNull()

                    // The title and the timestamp both come from the chosen entry.
                    val dataTimeStampPair = firstData?.let { data ->
                        Pair(
                            first = data.title,
                            second = data.timestamp
                        )
                    }

                    val newState = oldState.copy(
                        mapDetailData = dataTimeStampPair,
                        isLoadMap = isFirstLoad || oldState.isLoadMap
                    )
                    val compareAndSet = uiState.compareAndSet(oldState, newState)
                } while (!compareAndSet)

                if (isFirstLoad) {
                    // Loading stays visible for another 500 ms after the data is set.
                    delay(500)
                    uiState.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    /**
     * Function to update the data of the timestamp when the user change the progress bar
     *
     * @param position progress bar position, from 0 to 100
     */
    fun onProgressChanged(position: Int) {
        uiStateFlow.value.mapDetailList?.let { mapDetails ->
            val progressItem =
                (position / (100.0 / mapDetails.size)).toInt()

            uiState.update { state ->
                val firstData = if (progressItem > mapDetails.size - 1) {
                    mapDetails[mapDetails.size - 1]
                } else {
                    mapDetails[progressItem]
                }

                state.copy(mapDetailData = Pair(firstData.title, firstData.timestamp))
            }
        }
    }
}
