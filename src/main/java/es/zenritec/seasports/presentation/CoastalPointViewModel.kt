package es.zenritec.seasports.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.seasports.domain.GetSeaSpotLocationUseCase
import es.zenritec.seasports.domain.model.SeaSpotLocation
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CoastalPointViewModel @Inject constructor(private val seaSpotLocationUseCase: GetSeaSpotLocationUseCase,
                            configurationUseCase: ConfigurationUseCase,
                            getSectionSponsorUseCase: GetSectionSponsorUseCase) : BaseToolbarViewModel(configurationUseCase, getSectionSponsorUseCase) {

    /**
     * Starts false because the first load shows the default loader; true is emitted only when a
     * retry begins.
     */
    val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(UiState(false))
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    var lastLocationName = ""
    var lastSportName = ""

    /**
     * Loading starts only when data is a WrapSponsorBundle whose bundle holds the sport name; any
     * other input loads nothing.
     */
    override fun applyArguments(data: Any?) {
        super.applyArguments(data)

        ((data as? WrapSponsorBundle<*>)?.bundle as String?)?.let { sportName ->
            // Retry action: reloads everything from the original initial data
            val loadActionCallback: () -> Unit = {
                mutableUiState.tryEmit(UiState(isLoadSeaSpotLocation = true))
                applyArguments(data)
            }
            // The loader is shown before the coroutine launches, so it is visible while the use
            // case runs.
            showLoaderDefault()
            getSeaSpotLocation(sportName, loadActionCallback)
        }
    }

    override fun hasToolbarSponsorSupport(): Boolean = false

    /**
     * Does nothing unless the bundle carries a non-null target.
     */
    override fun handleSponsorResult(data: Any?) {
        (data as? WrapSponsorBundle<*>)?.let { sponsorUrl ->
            sponsorUrl.target?.let { url ->
                loadSponsor(url) { }
            }
        }
    }

    /**
     * Both outcomes reset isLoadSeaSpotLocation to false before emitting. A null result is treated
     * as an error that retries through callback. A failure retries this method directly, so
     * super.onInit is not run again.
     */
    private fun getSeaSpotLocation(sportName: String, callback: () -> Unit) {
        viewModelScope.launch {
            seaSpotLocationUseCase(sportName, createSubscriber(
                onNext = { data ->
                    mutableUiState.tryEmit(UiState(isLoadSeaSpotLocation = false))
                    data?.let {
                        // The located spot names the screen and the tab events; the ready state is
                        // set before the loader is hidden. (callback is the retry: it loads again,
                        // so it runs only from the error paths.)
                        val poi = ((it as Pair<*, *>).first as SeaSpotLocation).poi
                        lastLocationName = poi.name
                        lastSportName = poi.url
                        mutableUiState.value = UiState(true)
                        hideLoader()
                    } ?: postError("waterSports_details", BaseError.EmptyError, true, callback)
                },
                onError = { e ->
                    mutableUiState.tryEmit(UiState(isLoadSeaSpotLocation = false))
                    postError("waterSports_details", e, true) {
                        mutableUiState.tryEmit(UiState(isLoadSeaSpotLocation = true))
                        getSeaSpotLocation(sportName, callback)
                    }
                }))
        }
    }

    data class UiState(
        val isLoadSeaSpotLocation: Boolean
    )
}
