package es.zenritec.core.domain.contract

import es.zenritec.core.domain.model.ConfigurationSettings
import kotlinx.coroutines.flow.Flow

/**
 * getWidgetWarningsByRegion suspends for one result. The observe variants stream by place, by region id, or by
 * settings alone.
 */
interface WarningsRepositoryContract {
    suspend fun getWidgetWarningsByRegion(place: String, settings: ConfigurationSettings): Any

    fun observeWarningsByPlace(
        place: String,
        settings: ConfigurationSettings
    ): Flow<Any>

    fun observeWarningsList(
        ids: ArrayList<String>
    ): Flow<Any>

    fun observeWarningsForRegion(
        regionId: String,
        settings: ConfigurationSettings
    ): Flow<Any>

    fun observeWarningsForSettings(
        settings: ConfigurationSettings
    ): Flow<Any>

}
