/*
 * Builds a WidgetDB from a WidgetConfig for storage by copying the ten settings fields and setting
 * every weather and warning field to null or zero.
 */
package es.zenritec.weatherapp.data.mapper

import es.zenritec.core.data.mapper.BaseEntityMapper
import es.zenritec.storage.data.model.WidgetDB
import es.zenritec.weatherapp.domain.model.WidgetConfig
import javax.inject.Inject

/**
 * Copies the same ten fields as WidgetConfigMapper, so a WidgetConfig that goes to WidgetDB and
 * back comes out with the same settings.
 */
class WidgetDbMapper @Inject constructor() : BaseEntityMapper<WidgetConfig, WidgetDB>() {
    /**
     * Saving this result as it stands writes null weather data, a severity of 0 and warning counts
     * of 0, whatever the stored row held before.
     */
    override fun map(dataModel: WidgetConfig): WidgetDB {
        // The stored weather and warnings are always empty here, so a WidgetDB to WidgetConfig to
        // WidgetDB round trip loses them.
        return WidgetDB(
            widgetId = dataModel.widgetId,
            rensavelId = dataModel.rensavelId,
            width = dataModel.width,
            height = dataModel.height,
            lastUpdated = dataModel.lastUpdated,
            isTodayView = dataModel.isTodayView,
            isClockEnabled = dataModel.isClockEnabled,
            callDays = dataModel.callDays,
            isGeoLocated = dataModel.isGeoLocated,
            isTransparent = dataModel.isTransparent,
            currentData = null,
            daysData = null,
            warningSeverity = 0,
            warningsCount = 0,
            warningsTypeCount = 0,
            warningDate = null
        )
    }
}
