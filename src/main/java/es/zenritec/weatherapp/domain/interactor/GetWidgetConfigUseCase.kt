/*
 * Looks up one widget's stored configuration by id and turns the repository's DataResponse into a
 * nullable WidgetConfig. It awaits the repository directly instead of going through subscribe.
 */
package es.zenritec.weatherapp.domain.interactor

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.weatherapp.domain.contract.WidgetRepositoryContract
import es.zenritec.weatherapp.domain.model.WidgetConfig
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetWidgetConfigUseCase @Inject constructor(
    private val widgetRepository: WidgetRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun getWidgetDataById(widgetId: Int): WidgetConfig? {
     val response = widgetRepository.getWidgetDataById(widgetId)
        // Only a SuccessResponse yields a config, and every other response kind becomes null.
        // Callers therefore cannot tell a missing widget from a failed read.
        return when(response) {
            is DataResponse.SuccessResponse -> response.data as WidgetConfig
            else -> null
        }
    }
}
