package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.model.SponsorType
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
    private val flavorProvider: FlavorProvider,
    private val billingProvider: BillingProvider,
    configurationUseCase: ConfigurationUseCase,
) : BaseToolbarViewModel(configurationUseCase, null) {
    data class UiState(
        val boxListDisplayModel: List<BoxDisplayModel>,
        val goToTop: Boolean,
    )

    /**
     * Starts with an empty box list and goToTop false, so collectors see an empty screen until
     * checkSponsors publishes.
     */
    private val mutableUiState = MutableStateFlow(UiState(ArrayList(), false))
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    override fun onInit(data: Any?) {
        super.onInit(data)
        viewModelScope.launch {
            getMoreLayoutInfoUseCase.getMoreLayoutInfo(
                createSubscriber(
                    onSuccess = {
                        val boxes = boxDisplayMapper.mapBoxList(it)
                        checkSponsors(boxes)
                    },
                    onFailure = {
                        checkSponsors(arrayListOf())
                    },
                ),
            )
        }
    }

    override fun handleSponsorResult(data: Any?) {
    }

    /**
     * The sponsor banner is inserted into boxes in place, and that same list becomes the published
     * state.
     */
    private fun checkSponsors(boxes: ArrayList<BoxDisplayModel>) {
        viewModelScope.launch {
            getSponsorUseCase.getSponsors(
                createSubscriber(
                    onSuccess = { sponsors ->
                        sponsors.getMoreSponsor()?.let {
                            // A missing position puts the banner at the top, index 0.
                            val position = it.position ?: 0
                            val sponsor = SponsorBannerDisplayModel(
                                sponsorUrl = it.url,
                                customText = it.customText,
                                showCloseButton = it.showCloseButton ?: true,
                                backgroundColor = it.backgroundTabletUrl,
                                sponsorType = SponsorType.SponsorBanner(name = it.title, iconTabletUrl = it.iconTabletUrl, iconMobileUrl = it.iconMobileUrl, linkUrl = it.linkUrl),
                            )
                            // A position past the end appends instead of throwing. With 3 boxes,
                            // position 7 puts the banner at index 3, and positions 0 to 3 insert
                            // at that index.
                            if (position >= boxes.size) {
                                boxes.add(sponsor)
                            } else {
                                boxes.add(position, sponsor)
                            }
                        }
                        mutableUiState.update { state ->
                            state.copy(
                                boxListDisplayModel = boxes,
                                goToTop = true,
                            )
                        }
                    },
                    onFailure = {
                        mutableUiState.update { state ->
                            state.copy(boxListDisplayModel = boxes)
                        }
                    },
                ),
            )
        }
    }
}
