/*
 * Loads one beach's information and holds it as a list of display boxes in a StateFlow.
 * applyArguments takes the poiId from a WrapSponsorBundle and starts a POI fetch that sets the
 * beach's name and slug. Alongside it, it asks for the beach info and maps each answer to boxes
 * according to the subscription state. When that request finishes, the sponsor is loaded and
 * published with the toolbar; on error, a retry reruns applyArguments with the same arguments.
 * Both requests write beachName, so the toolbar shows whichever name was set last when the sponsor
 * arrives.
 */
package es.zenritec.beaches.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.beaches.domain.GetBeachInfoUseCase
import es.zenritec.beaches.domain.model.BeachInfo
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.beaches.presentation.mapper.BeachInfoDisplayMapper
import es.zenritec.beaches.presentation.model.BeachInfoBoxTypeDisplayModel
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BeachInfoViewModel @Inject constructor(
    private val getBeachInfoUseCase: GetBeachInfoUseCase,
    private val beachInfoDisplayMapper: BeachInfoDisplayMapper,
    private val getLocationCurrentConditionsUseCase: GetCurrentConditionUseCaseContract,
    private val billingProvider: BillingProvider,
    configurationUseCase: ConfigurationUseCase,
    getSectionSponsorUseCase: GetSectionSponsorUseCase,
) : BaseToolbarViewModel(configurationUseCase, getSectionSponsorUseCase) {

    /**
     * beachInfo is null until the first answer arrives; the fragment treats null as an empty list.
     */
    data class UiState(
        val beachInfo: ArrayList<BeachInfoBoxTypeDisplayModel>?
    )

    private val uiStateFlow = MutableStateFlow(UiState(null))
    val uiState = uiStateFlow.asStateFlow()

    private var poiId = ""
    /**
     * Read by the fragment as ad targeting, with each value turned into a string.
     */
    var adParams: Map<String, Any>? = null
    /**
     * Filled from the POI's url by getPoiInfo and used by the fragment to name its ad
     * configuration; it stays empty until then.
     */
    var beachSlug = ""
    private var beachName = ""

    override fun applyArguments(initialData: Any?) {
        super.applyArguments(initialData)

        // A null argument, an argument that is not a WrapSponsorBundle, or a null bundle loads
        // nothing. A bundle that is not a String throws at the cast.
        initialData?.let {
            (it as? WrapSponsorBundle<*>)?.bundle?.let { bundle ->
                poiId = bundle as String
                // Runs in its own coroutine, so its answer may come before or after the beach
                // info.
                getPoiInfo(poiId)

                // Retrying passes the original initialData, so the retry also fetches the POI
                // again and reloads the sponsor.
                val onRetry: () -> Unit = {
                    applyArguments(initialData)
                }

                showLoaderDefault()
                viewModelScope.launch {
                    // onNext replaces the whole box list with the mapped boxes, then
                    // billingCheckReactivity may strip the ad boxes. onFinished hands initialData
                    // to handleSponsorResult, so a call from loadBeachInfo, whose target is null,
                    // publishes no sponsor or toolbar.
                    getBeachInfoUseCase.getBeachInfo(
                        poiId = poiId,
                        callback = createSubscriber(
                            // each answer hands the arguments to the sponsor, which publishes the toolbar
                            onFinished = { handleSponsorResult(initialData) },
                            onNext = { model ->
                                beachName = (model as BeachInfo).name
                                uiStateFlow.update { state ->
                                    state.copy(
                                        beachInfo = ArrayList(
                                            beachInfoDisplayMapper.toDisplayModel(
                                                Pair(model, billingProvider.isSubscribed())
                                            )
                                        )
                                    )
                                }
                                billingCheckReactivity(
                                    value = uiStateFlow.value.beachInfo
                                )
                            },
                            onError = { error ->
                                postError("beach_info", error, true, onRetry)
                            }
                        )
                    )
                }
            }
        }
    }

    private fun getPoiInfo(poiId: String) {
        viewModelScope.launch {
            // The answer is cast to a Pair whose second item is the Poi; a null Poi leaves the
            // name and slug empty.
            getLocationCurrentConditionsUseCase.fetchConditionById(
                id = poiId,
                subscriber = createSubscriber(
                    onNext = { model ->
                        val poi = (model as Pair<*, Poi?>).second
                        beachName = poi?.name.orEmpty()
                        beachSlug = poi?.url.orEmpty()
                    }
                )
            )
        }
    }

    /**
     * A subscription bought while the boxes were being built removes their ad boxes.
     */
    private fun billingCheckReactivity(value: ArrayList<BeachInfoBoxTypeDisplayModel>?) {
        // For example, a subscribed user with boxes [header, Ad, text, Ad] ends with [header,
        // text]. With no Ad boxes, or with no subscription, the state is left as is.
        if (value != null && billingProvider.isSubscribed() && value.any { it is BeachInfoBoxTypeDisplayModel.Ad }) {
            uiStateFlow.update { it.copy(beachInfo = ArrayList(value.filterNot { box -> box is BeachInfoBoxTypeDisplayModel.Ad })) }
        }
    }

    /**
     * The sponsor target must be a String. The result goes with the toolbar (the beach's name, a
     * back icon while the toolbar is not enabled) to sponsorState, which the fragment observes to
     * redraw the sponsor view.
     */
    override fun handleSponsorResult(target: Any?) {
        (target as? WrapSponsorBundle<*>)?.target?.let { sponsorTarget ->
            loadSponsor(target = sponsorTarget as String) { sponsor ->
                publishToolbarState(
                    if (beachName.isNotEmpty()) ToolbarType.Custom(beachName) else ToolbarType.Beach,
                    if (!toolbarEnabled) ToolbarIconType.Back { screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack } else null,
                    sponsor = sponsor as SponsorDisplayModel?,
                    title = "beach_info"
                )
            }
        }
    }

    /** The default loader, shown by BeachInfoRetry before it asks again. */
    fun showLoading() = showLoaderDefault()

    /** Asks for the current beach again (BeachInfoRetry's reload): the same steps as the first load. */
    fun loadBeachInfo(retry: (() -> Unit)?) = applyArguments(WrapSponsorBundle(poiId, null))
}
