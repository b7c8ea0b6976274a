/*
 * Loads ski info for one point of interest and reduces it to the trail map plus the urlized names
 * of the point, its municipality and its region. applyArguments takes the id from a
 * WrapSponsorBundle and calls loadSkiMapInfo. That method shows the loader, fetches the data,
 * writes the result to uiState and then hides the loader; a failed fetch navigates back. No
 * sponsor use case is given to the base class, and the toolbar is a fixed track map type with a
 * back icon.
 */
package es.zenritec.ski.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.model.Region
import es.zenritec.core.domain.model.SkiInfo
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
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

    /**
     * Stays blank until applyArguments receives a non-null id, and loadSkiMapInfo uses it as the
     * fetch key.
     */
    private var selectedPoiId: String = ""

    data class UiState(
        val skiTrackMap: SkiInfoDisplayModel?
    )

    /**
     * A null skiTrackMap means nothing has loaded yet; the flow is internal, so other code in the
     * module can also write it.
     */
    internal val uiStateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState(null))
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()

    override fun applyArguments(arg: Any?) {
        super.applyArguments(arg)

        /**
         * Non-bundle arguments or a null id return early, so no fetch starts and uiState keeps its
         * null map.
         */
        val poiId = (arg as? WrapSponsorBundle<String?>)?.bundle ?: return
        selectedPoiId = poiId

        loadSkiMapInfo(arg)
    }

    /**
     * Whatever the argument, the same toolbar state is published.
     */
    override fun handleSponsorResult(wrapSponsor: Any?) {
        //publish toolbar
        publishToolbarState(
            type = ToolbarType.SkiTrackMap,
            navIconType = ToolbarIconType.Back { screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack }
        )
    }

    /**
     * The first Region of each type in regionsList is used, entries that are not Region are
     * dropped, and a missing type yields an empty string. For example, a list holding only a
     * Region with type "region" and url r gives municipalityUrlized "" and regionUrlized r.
     */
    private fun loadSkiMapInfo(arg: Any?) {
        val source = arg
        // A failed load navigates back.
        val onErrorAction = { screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack }

        showLoaderDefault()
        viewModelScope.launch {
            getSkiInfoUseCase.fetchSkiInfo(
                selectedPoiId,
                createSubscriber(
                    onNext = { data ->
                        val skiInfo = data as SkiInfo
                        val regions = skiInfo.regionsList.filterIsInstance<Region>()
                        val displayModel = SkiInfoDisplayModel(
                            map = skiInfo.station.map,
                            poiUrlized = skiInfo.poiUrlized,
                            municipalityUrlized = regions.firstOrNull { it.type == "municipality" }?.url.orEmpty(),
                            regionUrlized = regions.firstOrNull { it.type == "region" }?.url.orEmpty()
                        )

                        uiStateFlow.update { current ->
                            current.copy(
                                skiTrackMap = displayModel
                            )
                        }
                        hideLoader()
                    },
                    onError = {
                        onErrorAction()
                    },
                )
            )
        }
    }

}
