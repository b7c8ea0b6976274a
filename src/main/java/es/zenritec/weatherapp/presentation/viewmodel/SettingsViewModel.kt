/*
 * Drives the settings screen. Entering it restores purchases and loads several remote
 * configuration strings plus the user's configuration, which a SettingsStateUpdater turns into the
 * settings list exposed through state. Use cases report back through subscribers built by
 * createSubscriber, so results arrive as callbacks rather than return values. Unit choices are
 * translated to API codes and sent with UpdateUserUnitUseCase. Fetching the unread notification
 * counter rebuilds the whole list with that count.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.coretemp.di.qualifier.BaseUrl
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.coretemp.domain.helper.FlavorProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.SettingsDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.notifications.domain.interactor.GetUnreadNotificationCounterUseCase
import es.zenritec.weatherapp.domain.interactor.GetConfigUseCase
import es.zenritec.weatherapp.domain.interactor.UpdateUserUnitUseCase
import es.zenritec.weatherapp.presentation.mapper.ConfigDisplayMapper
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel para la pantalla de Settings.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val getConfigUseCase: GetConfigUseCase,
    val configDisplayMapper: ConfigDisplayMapper,
    private val updateUserUnitsUseCase: UpdateUserUnitUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    @BaseUrl private val appEndpoint: String,
    private val getUnreadNotificationCounterUseCase: GetUnreadNotificationCounterUseCase,
    val billingProvider: BillingProvider,
    val flavorProvider: FlavorProvider
) : BaseToolbarViewModel(configurationUseCase, null) {

    val appVersion = "3.14.2"
    /**
     * Starts with an empty list, so the screen shows no settings until a list is published; state
     * is its read-only view.
     */
    internal val mutableState = MutableStateFlow(UiState(emptyList()))
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    data class UiState(val configListDisplayModel: List<SettingsDisplayModel>)

    override fun applyArguments(args: Any?) {
        super.applyArguments(args)

        // Refresca el estado de compras (SPONSOR) al entrar en Settings
        viewModelScope.launch {
            // The launch below does not wait for this one to finish.
            billingProvider.restorePurchases()
        }

        // Carga la configuración remota y construye el listado de ajustes.
        viewModelScope.launch { getConfigLayout(null) }
    }

    /**
     * Loads the configuration and builds the settings list; notificationCounter is passed to the
     * list model (null when the unread counter is not known).
     */
    private suspend fun getConfigLayout(notificationCounter: Int?) {
        // Only an exact match with this endpoint string yields "pro"; any other value, even one
        // with a trailing slash, gives "pre".
        val appEnvironment = "pro".takeIf { appEndpoint == "https://api.weather.example" } ?: "pre"
        var copyrightYear = ZonedDateTime.now().year.toString()
        var isReportErrorEnabled = false
        var isSendFeedbackEnabled = false
        val isSponsor = billingProvider.isSubscribed()

        fetchConfigString("copyright_year") { if (it != null) copyrightYear = it }
        // A null or empty URL, or a failed lookup, leaves the option disabled.
        fetchConfigString("report_error_url") { isReportErrorEnabled = !it.isNullOrEmpty() }
        fetchConfigString("send_feedback_url") { isSendFeedbackEnabled = !it.isNullOrEmpty() }

        // The updater receives the values these variables hold at this moment; later changes to
        // them do not reach it.
        val settingsSubscriber = createSubscriber(onNext = SettingsStateUpdater(this@SettingsViewModel, appEnvironment, copyrightYear, notificationCounter, isSendFeedbackEnabled, isReportErrorEnabled, isSponsor))

        getConfigUseCase.getUserConfiguration(subscriber = settingsSubscriber)
    }

    private suspend fun fetchConfigString(key: String, block: (String?) -> Unit) {
        // Success passes the value cast to String?; the error callback passes null, so block also
        // runs when the lookup fails.
        val subscriber = createSubscriber({ block(it as String?) }, { block(null) })
        configurationUseCase.getStringDBByKey(key, subscriber)
    }

    /**
     * businessStatus is ignored; a Back icon that emits NavBack is shown only when toolbarEnabled
     * is false.
     */
    override fun handleSponsorResult(businessStatus: Any?) {
        publishToolbarState(
            type = ToolbarType.Settings,
            navIconType = if (!toolbarEnabled) ToolbarIconType.Back { _screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack } else null,
            title = "settings_list"
        )
    }

    // Temperature and Wind handlers
    fun onTemperatureSelectValue(temperatureValue: String) {
        viewModelScope.launch {
            // Only the exact label "Farenheit" maps to "fahrenheit"; every other value, for
            // example "Celsius", is sent as "celsius".
            val temperatureApiFormat = "fahrenheit".takeIf { temperatureValue == "Farenheit" } ?: "celsius"
            // The success callback does nothing, so the settings list is not rebuilt after the
            // update.
            val subscriber = createSubscriber({ })
            updateUserUnitsUseCase.updateUserConfiguration("temperature", temperatureApiFormat, subscriber)
        }
    }

    fun onWindSelectValue(windValue: String) {
        viewModelScope.launch {
            // Labels become API codes, e.g. "m/s" to "ms" and "kn" to "kt"; unknown labels fall
            // back to "kmh".
            val windApiFormat = when (windValue) {
                "mph" -> "mph"
                "m/s" -> "ms"
                "kn" -> "kt"
                else -> "kmh"
            }
            val subscriber = createSubscriber({ })
            updateUserUnitsUseCase.updateUserConfiguration("wind", windApiFormat, subscriber)
        }
    }

    /**
     * Solicita el contador de notificaciones no leídas.
     */
    fun getNotificationsCounter() {
        viewModelScope.launch {
            // Both outcomes rebuild the whole settings list: success with the counter cast to
            // Int?, failure with null, so the list is shown either way.
            val counterSubscriber = createSubscriber(
                { viewModelScope.launch { getConfigLayout(it as Int?) } },
                { viewModelScope.launch { getConfigLayout(null) } }
            )

            getUnreadNotificationCounterUseCase.getUnreadNotificationCounter(subscriber = counterSubscriber)
        }
    }
}
