package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.coretemp.presentation.model.BrandDisplayModel
import es.zenritec.weatherapp.presentation.model.ConfigSettingModel
import kotlin.jvm.internal.Ref

class SettingsStateUpdater( val viewModel: SettingsViewModel,
                                                             val brandId: String, val nameRef: Ref.ObjectRef<*>,
                                                             val selectedIndex: Int?, val firstFlag: Ref.BooleanRef,
                                                             val secondFlag: Ref.BooleanRef, val enabled: Boolean) :
    Function1<es.zenritec.core.domain.model.ConfigurationSettings, Unit>{
    override fun invoke(value: es.zenritec.core.domain.model.ConfigurationSettings) {
        // nameRef and both flags are read when this runs, not when the updater is built, so later
        // writes to them show up. nameRef must hold a non-null String, or the cast throws.
        viewModel.uiState.value = SettingsViewModel.UiState(viewModel.settingsMapper.map(
            ConfigSettingModel().also { model ->
                model.configurationSettings = value; model.brandDisplayModel = BrandDisplayModel(
                    versionNumber = viewModel.appVersion,
                    pkId = brandId,
                    name = nameRef.element as String,
                    showVersion = viewModel.flavorProvider.getFlavor().brandConfig().showVersion
                );
                // A null selectedIndex is passed through as the notification counter unchanged.
                model.notificationCounter = selectedIndex; model.existSendFeedbackKey = firstFlag.element;
                model.existReportBugsKey = secondFlag.element;
                model.isUserSubscribed = enabled;
                // Reads the favorites flow's current value once, so later changes need another
                // call.
                model.hasSubscriptionProducts = viewModel.favoritesUseCase.getFavorites().value
                    .isNotEmpty()
            }))
    }
}
