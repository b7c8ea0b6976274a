package es.zenritec.ski.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.ski.domain.GetSkiInfoUseCase
import es.zenritec.ski.presentation.mapper.SkiInfoDisplayMapper
import es.zenritec.ski.presentation.model.SkiInfoDisplayModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SkiInfoViewModel @Inject constructor(
    private val getSkiInfoUseCase: GetSkiInfoUseCase,
    private val skiInfoDisplayMapper: SkiInfoDisplayMapper,
    private val getLocationCurrentConditionsUseCase: GetCurrentConditionUseCaseContract,
    private val billingProvider: BillingProvider,
    configurationUseCase: ConfigurationUseCase,
    getSectionSponsorUseCase: GetSectionSponsorUseCase,
) : BaseToolbarViewModel(configurationUseCase, getSectionSponsorUseCase) {

    private var selectedPoiId: String = ""
    private var poiMap: Map<String, String>? = null
    private var lastPoiName: String = ""
    private var defaultLabel: String = ""

    data class UiState(
        val skiInfo: ArrayList<SkiInfoDisplayModel>?
    )

    /**
     * A null skiInfo means no data has been received yet.
     */
    private val uiStateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState(null))
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()

    override fun onArgumentReceived(arg: Any?) {
        super.onArgumentReceived(arg)

        /**
         * The cast checks only for WrapSponsorBundle, because the String type argument is erased.
         * A missing bundle or null POI id returns before any fetch, and selectedPoiId keeps its
         * previous value.
         */
        val poiId = (arg as? WrapSponsorBundle<String?>)?.bundle ?: return
        selectedPoiId = poiId

        /**
         * This fetch runs separately from the ski-info fetch, and its data is ignored.
         */
        viewModelScope.launch {
            getLocationCurrentConditionsUseCase.fetchConditionById(
                poiId,
                createSubscriber(dataBlock = { })
            )
        }

        val source = arg
        /**
         * Captures the original argument so that a failed ski-info load navigates back with it.
         */
        val onErrorAction = { navigateBack(source) }

        showLoaderDefault()
        viewModelScope.launch {
            // The mapper's result is cast to ArrayList. Any other List type it returns throws
            // ClassCastException inside dataBlock.
            getSkiInfoUseCase.fetchSkiInfo(
                selectedPoiId,
                createSubscriber(
                    dataBlock = { data ->
                        val displayModel: ArrayList<SkiInfoDisplayModel> = skiInfoDisplayMapper(
                            data
                        ) as ArrayList<SkiInfoDisplayModel>

                        uiStateFlow.update { current ->
                            current.copy(
                                skiInfo = displayModel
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

    override fun handleSponsorResult(wrapSponsor: Any?) {
        (wrapSponsor as? WrapSponsorBundle<String?>)?.target?.let { param ->
            loadSponsor(param) {
            }
        }
    }

    override fun hasToolbarSponsorSupport(): Boolean {
        return false
    }

}
