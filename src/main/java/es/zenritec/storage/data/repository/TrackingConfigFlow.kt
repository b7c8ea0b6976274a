/*
 * Parses four stored location tracking strings from the configuration DAO into a LocationTracking
 * and emits it once, wrapped.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.model.LocationTracking
import kotlinx.coroutines.flow.flow

internal fun ConfigurationRepository.trackingConfigFlow() =
    flow {
        val time = configurationDao.findByKey("user_location_tracking_interval")
        val lastTime = configurationDao.findByKey("LAST_LOCATION_TIME_TRACKING_KEY")
        val latitude = configurationDao.findByKey("LAST_LOCATION_LATITUDE")
        val longitude = configurationDao.findByKey("LAST_LOCATION_LONGITUDE")

        // Missing values become 0.0 coordinates, an interval of -1 and a last time of 0. A
        // non-numeric string throws NumberFormatException, and the flow fails.
        val tracking =
            LocationTracking(
                latitude?.toDouble() ?: 0.0,
                longitude?.toDouble() ?: 0.0,
                time?.toLong() ?: -1L,
                lastTime?.toLong() ?: 0L
            )
        emit(BaseRepository.wrapNonEmpty(tracking))
    }
