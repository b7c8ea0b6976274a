/*
 * Loads the box layout for the "more" screen, maps it to display models, adds sponsors to it and
 * publishes the result as a StateFlow. applyArguments starts the chain by requesting the layout
 * and always passes a list to checkSponsors, even an empty one when the layout request fails.
 * checkSponsors then fetches sponsors and writes the boxes into mutableUiState. Only a successful
 * sponsor fetch sets goToTop to true; if that fetch fails, the boxes are still published but
 * goToTop keeps its previous value.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.model.Sponsor
import es.zenritec.coretemp.domain.model.Box
import es.zenritec.coretemp.presentation.model.boxes.BoxConfiguration
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.layoutcurrentconditions.presentation.model.BoxDisplayConfig
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.coretemp.domain.helper.FlavorProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetSponsorUseCase
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.layoutcurrentconditions.presentation.mapper.BoxDisplayMapper
import es.zenritec.weatherapp.domain.interactor.GetMoreLayoutInfoUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MoreViewModel @Inject constructor(
    private val getMoreLayoutInfoUseCase: GetMoreLayoutInfoUseCase,
    private val getSponsorUseCase: GetSponsorUseCase,
    private val boxDisplayMapper: BoxDisplayMapper,
    val flavorProvider: FlavorProvider,
    private val billingProvider: BillingProvider,
    configurationUseCase: ConfigurationUseCase,
) : BaseToolbarViewModel(configurationUseCase, null) {
    /**
     * goToTop is only ever set to true here, and only after sponsors have loaded.
     */
    data class UiState(
        val boxListDisplayModel: List<BoxDisplayModel>,
        val goToTop: Boolean,
    )

    /**
     * Starts with an empty box list and goToTop false. The flow is public and mutable, so code
     * outside this class can also change it.
     */
    val mutableUiState = MutableStateFlow(UiState(ArrayList(), false))
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * super.applyArguments runs before the layout request starts.
     */
    override fun applyArguments(arguments: Any?) {
        super.applyArguments(arguments)
        viewModelScope.launch {
            // onNext casts the result to List<Box>. Purchase is enabled only when the current
            // value of the billing products flow is non-empty. For example, if no products have
            // loaded yet, isPurchaseEnabled is false. The subscription flag is read at the moment
            // of mapping.
            getMoreLayoutInfoUseCase.getMoreLayoutInfo(
                createSubscriber(
                    onNext = {
                        val boxes = ArrayList(boxDisplayMapper.toDisplayModel(BoxDisplayConfig(it as List<Box>, BoxConfiguration(isPurchaseEnabled = billingProvider.getProductsFlow().value.isNotEmpty(), isUserSubscribed = billingProvider.isSubscribed()), null)))
                        checkSponsors(boxes)
                    },
                    onError = {
                        checkSponsors(arrayListOf())
                    },
                ),
            )
        }
    }

    override fun handleSponsorResult(data: Any?) {
    }

    /**
     * The same boxes list is mutated in place by attachSponsors and then stored in the state, so
     * later changes to it also affect the published list.
     */
    private fun checkSponsors(boxes: ArrayList<BoxDisplayModel>) {
        viewModelScope.launch {
            getSponsorUseCase.getSponsors(
                createSubscriber(
                    onNext = { sponsors ->
                        // Each simple call-to-action gets the section sponsor whose target it names.
                        BoxDisplayMapper.attachSponsors(boxes, sponsors as List<Sponsor>)
                        mutableUiState.update { state ->
                            state.copy(
                                boxListDisplayModel = boxes,
                                goToTop = true,
                            )
                        }
                    },
                    onError = {
                        mutableUiState.update { state ->
                            state.copy(boxListDisplayModel = boxes)
                        }
                    },
                ),
            )
        }
    }
}
