package es.zenritec.seasports.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.seasports.domain.GetSeaSpotLocationUseCase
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
    private val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(UiState(false))
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    private var lastLocationName = ""
    private var lastSportName = ""

    /**
     * Loading starts only when data is a WrapSponsorBundle whose bundle holds the sport name; any
     * other input loads nothing.
     */
    override fun onInit(data: Any?) {
        super.onInit(data)

        ((data as? WrapSponsorBundle<*>)?.bundle as String?)?.let { sportName ->
            // Retry action: reloads everything from the original initial data
            val loadActionCallback: () -> Unit = {
                mutableUiState.tryEmit(UiState(isLoadSeaSpotLocation = true))
                onInit(data)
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
                loadSponsor(url) { sponsor -> updateToolbarSponsor(sponsor) }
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
                    data?.let { mutableLiveData.tryEmit(SuccessLiveData(it)) }
                        ?: mutableLiveData.tryEmit(ErrorLiveData(ErrorModel(callback = callback)))
                },
                onError = { e, errorMessage ->
                    mutableUiState.tryEmit(UiState(isLoadSeaSpotLocation = false))
                    mutableLiveData.tryEmit(ErrorLiveData(
                        ErrorModel(
                            e = e,
                            message = errorMessage,
                            callback = {
                                mutableUiState.tryEmit(UiState(isLoadSeaSpotLocation = true))
                                getSeaSpotLocation(sportName, callback)
                            })
                    ))
                    checkConnectionError(e, errorMessage)
                }))
        }
    }

    data class UiState(
        val isLoadSeaSpotLocation: Boolean
    )
}
