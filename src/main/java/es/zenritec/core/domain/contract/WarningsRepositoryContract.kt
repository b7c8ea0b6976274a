/*
 * Declares warning lookups whose results are wrapped in DataResponse: lists of Warning,
 * WarningSchedule streams, and a Boolean stream for a list of ids.
 */
package es.zenritec.core.domain.contract

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.Warning
import es.zenritec.core.domain.model.WarningSchedule
import kotlinx.coroutines.flow.Flow

/**
 * getWidgetWarningsByRegion suspends for one result. The observe variants stream by place, by region id, or by
 * settings alone.
 */
interface WarningsRepositoryContract {
    /**
     * Takes a place name yet returns a list of Warning, the same shape as observeWarningsForRegion
     * rather than a schedule.
     */
    suspend fun getWidgetWarningsByRegion(place: String, settings: ConfigurationSettings): DataResponse<List<Warning>>

    fun observeWarningsByPlace(
        place: String,
        settings: ConfigurationSettings
    ): Flow<DataResponse<WarningSchedule>>

    /**
     * The only member with no ConfigurationSettings; it takes a mutable ArrayList of ids and emits
     * Boolean responses.
     */
    fun observeWarningsList(
        ids: ArrayList<String>
    ): Flow<DataResponse<Boolean>>

    fun observeWarningsForRegion(
        regionId: String,
        settings: ConfigurationSettings
    ): Flow<DataResponse<List<Warning>>>

    fun observeWarningsForSettings(
        settings: ConfigurationSettings
    ): Flow<DataResponse<WarningSchedule>>

}
