/*
 * Holds the subscription detail screen's UI state and its toolbar. When arguments arrive,
 * applyArguments reads the billing provider's product list once, from the flow's current value
 * rather than by collecting it, and exposes the first product through uiState. handleSponsorResult
 * publishes a subscription toolbar whose back icon switches the screen flow to home navigation.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.core.presentation.billing.ProductDisplayModel
import es.zenritec.coretemp.domain.helper.FlavorProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class SubscriptionDetailViewModel @Inject constructor(
    private val billingProvider: BillingProvider,
    val flavorProvider: FlavorProvider,
    configurationUseCase: ConfigurationUseCase
) :
    BaseToolbarViewModel(
        configurationUseCase,
        null
    ) {

    data class UiState(
        val product: ProductDisplayModel? = null
    )

    private val mutableUiState =
        MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    override fun applyArguments(arg: Any?) {
        super.applyArguments(arg)

        val products =
            billingProvider.getProductsFlow().value

        /**
         * With an empty list, product stays null; with several products, only the first one is
         * used.
         */
        if (products.isNotEmpty()) {
            mutableUiState.update { current ->
                current.copy(
                    product = products.first()
                )
            }
        }
    }

    override fun handleSponsorResult(sponsorViewId: Any?) {

        publishToolbarState(
            type = ToolbarType.Subscription,
            title = "subscriptionAds",
            navIconType = ToolbarIconType.Back {
                // The back action sets the screen flow value instead of navigating directly; the
                // sponsor id argument is not used.
                _screenFlow.value = ScreenFlowStatus.OtherFlow.NavigateToHome
            },
        )
    }
}
