/*
 * Passes widget configuration and widget weather data to the widget repository, and hands each
 * resulting flow to the base use case's subscribe together with the caller's subscriber. Neither
 * method returns a value, so results reach the caller only through that subscriber.
 */
package es.zenritec.weatherapp.domain.interactor

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.weatherapp.domain.contract.WidgetRepositoryContract
import es.zenritec.weatherapp.domain.model.WidgetConfig
import es.zenritec.weatherapp.presentation.model.CurrentWidgetWeatherDisplayModel
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class SaveWidgetConfigUseCase @Inject constructor(
    private val widgetRepository: WidgetRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun saveWidgetConfig(
        params: WidgetConfig,
        subscriber: Subscriber<Any?>
    ) {
        // The repository flow is built before subscribe runs, and the caller's subscriber receives
        // its outcome.
        subscribe(
            flow = widgetRepository.saveWidgetConfig(params),
            subscriber = subscriber
        )
    }

    suspend fun saveWidgetMeteo(
        widgetAppId: Int,
        meteo: CurrentWidgetWeatherDisplayModel,
        hourly: List<*>,
        nameSearch: String,
        gpsTimestampMediaJein: Long,
        subscriber: Subscriber<Any?>
    ) {
        // All five widget values go unchanged to observeWidgetWeather, and the subscriber receives
        // that flow.
        subscribe(
            flow = widgetRepository.observeWidgetWeather(
                widgetAppId,
                meteo,
                hourly,
                nameSearch,
                gpsTimestampMediaJein
            ),
            subscriber = subscriber
        )
    }
}
