package es.zenritec.core.domain.contract

import es.zenritec.core.domain.model.ConfigurationSettings
import kotlinx.coroutines.flow.Flow

/**
 * fetchWarnings suspends for one result. The observe variants stream by place, by region id, or by
 * settings alone.
 */
interface WarningsRepositoryContract {
    suspend fun fetchWarnings(place: String, settings: ConfigurationSettings): Any 

    fun observeWarningsByPlace(
        place: String,
        settings: ConfigurationSettings
    ): Flow<Any>

    fun observeWarningsList(
        mockList: ArrayList<Any>
    ): Flow<Any>

    fun observeWarningsForRegion(
        regionId: String,
        settings: ConfigurationSettings
    ): Flow<Any>

    fun observeWarningsForSettings(
        settings: ConfigurationSettings
    ): Flow<Any>

}
