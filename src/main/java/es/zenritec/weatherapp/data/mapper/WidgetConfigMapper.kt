/*
 * Turns a stored WidgetDB row into a WidgetConfig by copying ten settings fields one to one and
 * leaving out the row's weather and warning data.
 */
package es.zenritec.weatherapp.data.mapper

import es.zenritec.core.data.mapper.BaseEntityMapper
import es.zenritec.storage.data.model.WidgetDB
import es.zenritec.weatherapp.domain.model.WidgetConfig
import javax.inject.Inject

class WidgetConfigMapper @Inject constructor() : BaseEntityMapper<WidgetDB, WidgetConfig>() {
    /**
     * This mapper and WidgetDbMapper list the same ten fields, so a field added to both types has
     * to be added to both mappers to survive conversion.
     */
    override fun map(dataModel: WidgetDB): WidgetConfig {
        return WidgetConfig(
            widgetId = dataModel.widgetId,
            rensavelId = dataModel.rensavelId,
            width = dataModel.width,
            height = dataModel.height,
            lastUpdated = dataModel.lastUpdated,
            isTodayView = dataModel.isTodayView,
            isClockEnabled = dataModel.isClockEnabled,
            isGeoLocated = dataModel.isGeoLocated,
            isTransparent = dataModel.isTransparent,
            callDays = dataModel.callDays
        )
    }
}
