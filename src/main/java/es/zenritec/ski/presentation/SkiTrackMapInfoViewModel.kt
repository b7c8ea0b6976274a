package es.zenritec.ski.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.ski.domain.GetSkiInfoUseCase
import es.zenritec.ski.presentation.model.SkiInfoDisplayModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SkiTrackMapInfoViewModel @Inject constructor(
    private val getSkiInfoUseCase: GetSkiInfoUseCase,
    configurationUseCase: ConfigurationUseCase,
) : BaseToolbarViewModel(configurationUseCase, null) {

    private var selectedPoiId: String = ""

    data class UiState(
        val skiTrackMap: SkiInfoDisplayModel?
    )

    private val uiStateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState(null))
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()

    override fun onArgumentReceived(arg: Any?) {
        super.onArgumentReceived(arg)

        /**
         * A missing bundle or null POI id skips loading, leaving uiState at its initial null.
         */
        val poiId = (arg as? WrapSponsorBundle<String?>)?.bundle ?: return
        selectedPoiId = poiId

        loadSkiMapInfo(arg)
    }

    override fun handleSponsorResult(wrapSponsor: Any?) {
        //publish toolbar
        publishToolbarState(
            toolbar = ToolbarType.SkiTrackMap.Instance,
            toolbarIconType = ToolbarIconType.Back { navigateBack() }
        )
    }

    private fun loadSkiMapInfo(arg: Any?) {
        val source = arg
        // A failed load navigates back, passing the argument originally received.
        val onErrorAction = { navigateBack(source) }

        showLoaderDefault()
        viewModelScope.launch {
            getSkiInfoUseCase.fetchSkiInfo(
                selectedPoiId,
                createSubscriber(
                    dataBlock = { data ->
                        val displayModel = data.map {
                            // Every item is mapped but only the first is kept. An empty result
                            // gives null, so skiTrackMap stays unset.
                            SkiInfoDisplayModel(
                                diapoContentContract = it.diaporamaContentContract,
                                videoID = it.videoID,
                                title = it.title
                            )
                        }.firstOrNull()

                        uiStateFlow.update { current ->
                            current.copy(
                                skiTrackMap = displayModel
                            )
                        }
                    },
                    errorBlock = {
                        onErrorAction()
                    },
                    onFinishBlock = {
                    },
                )
            )
        }
    }

}
