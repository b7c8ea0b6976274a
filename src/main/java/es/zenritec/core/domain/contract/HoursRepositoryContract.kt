/*
 * Declares Flow-based hour forecast lookups by coordinates or by place and region under given
 * settings; emissions are untyped Any, so collectors cast.
 */
package es.zenritec.core.domain.contract

import es.zenritec.core.domain.model.ConfigurationSettings
import kotlinx.coroutines.flow.Flow

interface HoursRepositoryContract {


    fun observeHoursForCoordinates(
        latitude: Double,
        longitude: Double,
        settings: ConfigurationSettings
    ): Flow<Any>

    fun observeHoursForPlace(
        place: String,
        region: String,
        settings: ConfigurationSettings
    ): Flow<Any>
}
