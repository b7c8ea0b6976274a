/*
 * Shows the languages the app offers, marks the one matching DateHelper.locale, and applies a new
 * one once the user confirms it. applyArguments rebuilds the list and its selection on each call.
 * setShowLanguageDialog emits a dialog whose confirm callback runs updateLocaleConfirmed. That
 * method saves the tag and switches DateHelper.locale. It then clears weather data, updates the
 * "meteo" topic, registers the device again with the new language and schedules a widget update.
 * Last, it sets refreshData so the screen can reload.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.core.domain.helper.generateLocale
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.notifications.domain.interactor.UpdateTopicNotificationUseCase
import es.zenritec.user.domain.RegisterDeviceUseCase
import es.zenritec.weatherapp.domain.interactor.RemoveWeatherLocalDataUseCase
import es.zenritec.weatherapp.presentation.model.SettingsLanguageDisplayModel
import es.zenritec.widget.WidgetWorkManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.norvevik.g.utils.GlobalEnvSetting

@HiltViewModel
internal class SettingsLanguageViewModel @Inject constructor(
    private val removeWeatherLocalDataUseCase: RemoveWeatherLocalDataUseCase,
    private val registerDeviceUseCase: RegisterDeviceUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    private val widgetWorkManager: WidgetWorkManager,
    private val updateTopicNotificationUseCase: UpdateTopicNotificationUseCase,
) : BaseToolbarViewModel(configurationUseCase, null) {

    data class UiState(
        val languageList: List<SettingsLanguageDisplayModel>,
        val refreshData: Boolean

    )

    /**
     * Starts with an empty list and refreshData false, so nothing is shown until applyArguments
     * runs.
     */
    private val mutableUiState = MutableStateFlow(UiState(emptyList(), false))
    val uiState = mutableUiState.asStateFlow()

    override fun applyArguments(result: Any?) {
        super.applyArguments(result)
        /**
         * A new list is built on each call, so the selection always follows the current locale,
         * not earlier state.
         */
        val allLanguages = arrayListOf(
            SettingsLanguageDisplayModel.English,
            SettingsLanguageDisplayModel.Spanish,
            SettingsLanguageDisplayModel.Portuguese,
            SettingsLanguageDisplayModel.Catalan,
            SettingsLanguageDisplayModel.Basque,
            SettingsLanguageDisplayModel.Galician,
            SettingsLanguageDisplayModel.Italian,
            SettingsLanguageDisplayModel.Dutch
        )

        allLanguages.forEach { lang ->
            val currentLocale = DateHelper.locale
            // The locale is compared as "language-country". For example, language "es" with
            // country "ES" gives "es-ES", and only an entry whose languageTag equals exactly that
            // string is marked selected.
            lang.selected = lang.languageTag.equals("${currentLocale.language}-${currentLocale.country}")
        }
        mutableUiState.update {
            it.copy(
                languageList = allLanguages
            )
        }
    }

    override fun handleSponsorResult(result: Any?) {
        publishToolbarState(
            ToolbarType.SettingsLanguage,
            if (!toolbarEnabled) ToolbarIconType.Back { _screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack } else null
        )
    }

    /**
     * Asks for confirmation before switching to the language with this tag; confirming applies it
     * through updateLocaleConfirmed.
     */
    fun setShowLanguageDialog(localeCode: String) {
        _screenFlow.value = ScreenFlowStatus.IncentiveFlow.ShowIncentive(
            incentive = ScreenFlowStatus.IncentiveTypeFlow.DefaultIncentiveFlow.ShowLanguageDialog { updateLocaleConfirmed(localeCode) }
        )
    }

    fun updateLocaleConfirmed(localeCode: String) {
        viewModelScope.launch {
            // The tag is stored before the in-memory locale changes. Later steps read the new
            // language from DateHelper.locale or from localeCode.
            configurationUseCase.setString("locale_selected", localeCode)
            val locale = generateLocale(localeCode)
            DateHelper.locale = locale

            // Each subscriber ignores both result and error, so a failure here stops none of the
            // later steps.
            removeWeatherLocalDataUseCase.removeWeatherLocalData(object : Subscriber<Boolean> {
                override suspend fun onSuccess(result: Boolean) {}
                override suspend fun onError(error: BaseError) {}
            })
            updateTopicNotificationUseCase.updateTopicNotificationUseCase("meteo", true, object : Subscriber<Boolean> {
                override suspend fun onSuccess(result: Boolean) {}
                override suspend fun onError(error: BaseError) {}
            })
            // The token and device id come from the repository. The platform string is "huawei"
            // when GlobalEnvSetting.isHms() is true and "android" otherwise.
            val token = configurationUseCase.repository.getDeviceTokenCache()
            val deviceId = configurationUseCase.repository.getDeviceId()
            val os = if (!GlobalEnvSetting.isHms()) "android" else "huawei"
            registerDeviceUseCase.registerDevice(deviceId, token, os, localeCode)
            widgetWorkManager.scheduleForceUpdate(0)
            // refreshData is set only after every earlier call in this coroutine has returned.
            mutableUiState.update {
                it.copy(
                    refreshData = true
                )
            }
        }
    }
}
