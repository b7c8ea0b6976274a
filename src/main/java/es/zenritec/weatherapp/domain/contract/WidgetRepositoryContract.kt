/*
 * Declares the widget data operations. Saving a WidgetConfig and pushing weather for a widget both
 * report through a Flow of DataResponse<Boolean>. Reading a config by id is a one-shot suspend
 * call, which GetWidgetConfigUseCase uses.
 */
package es.zenritec.weatherapp.domain.contract

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.weatherapp.domain.model.WidgetConfig
import es.zenritec.weatherapp.presentation.model.CurrentWidgetWeatherDisplayModel
import kotlinx.coroutines.flow.Flow

interface WidgetRepositoryContract {

    fun saveWidgetConfig(widgetConfig: WidgetConfig) : Flow<DataResponse<Boolean>>
    /**
     * dailyData is an untyped list, and the contract fixes neither its element type nor the unit
     * of widgetUpdatedTime.
     */
    fun observeWidgetWeather(widgetId: Int, model: CurrentWidgetWeatherDisplayModel, dailyData:
    List<*>, localizationName:String, widgetUpdatedTime:Long) : Flow<DataResponse<Boolean>>
    suspend fun getWidgetDataById(widgetId: Int) : DataResponse<WidgetConfig>

}
