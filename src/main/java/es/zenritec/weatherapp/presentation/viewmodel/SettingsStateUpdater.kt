package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.coretemp.presentation.model.BrandDisplayModel
import es.zenritec.weatherapp.presentation.model.ConfigSettingModel

class SettingsStateUpdater( val viewModel: SettingsViewModel,
                                                             val brandId: String, val nameRef: String,
                                                             val selectedIndex: Int?, val firstFlag: Boolean,
                                                             val secondFlag: Boolean, val enabled: Boolean) :
    Function1<Any?, Unit>{
    override fun invoke(value: Any?) {
        // nameRef (the copyright year) and both flags are the values the view model passed when it
        // built the updater. value must be the ConfigurationSettings, or the cast throws.
        viewModel.mutableState.value = SettingsViewModel.UiState(viewModel.configDisplayMapper.toDisplayModel(
            ConfigSettingModel(
                configurationSettings = value as es.zenritec.core.domain.model.ConfigurationSettings, brandDisplayModel = BrandDisplayModel(
                    appVersion = viewModel.appVersion,
                    appEndpoint = brandId,
                    year = nameRef,
                    appName = viewModel.flavorProvider.getFlavor().flavorInfo.appName
                )).also { model ->
                // A null selectedIndex is passed through as the notification counter unchanged.
                model.notificationCounter = selectedIndex; model.existSendFeedbackKey = firstFlag;
                model.existReportBugsKey = secondFlag;
                model.isUserSubscribed = enabled;
                // Reads the billing products flow's current value once, so later changes need
                // another call.
                model.hasSubscriptionProducts = viewModel.billingProvider.getProductsFlow().value
                    .isNotEmpty()
            }))
    }
}
