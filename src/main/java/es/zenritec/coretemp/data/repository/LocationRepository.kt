/*
 * Reads a location's history and posts new positions through LocationApi, wrapping results in
 * DataResponse. getLocation builds a label from the current point of interest and maps up to four
 * history entries. saveLocation posts coordinates only when isLocationChanged allows it, comparing
 * a tracking record's last send time and position with the new fix. saveLocationFlow calls
 * saveLocation without tracking, so that check passes at once.
 */
package es.zenritec.coretemp.data.repository

import android.location.Location

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.extensions.allElementsNonNull
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.LocationTracking
import es.zenritec.coretemp.data.api.LocationApi
import es.zenritec.coretemp.data.extensions.findRegionEntity
import es.zenritec.coretemp.data.mapper.LocationEntityMapper
import es.zenritec.coretemp.data.model.SaveLocationEntity
import es.zenritec.coretemp.domain.model.LocationHistory
import es.zenritec.coretemp.domain.repository.LocationRepositoryContract

import java.time.Instant
import java.time.ZoneId

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import timber.log.Timber

class LocationRepository(
    private val api: LocationApi,
    private val entityMapper: LocationEntityMapper,
) : BaseRepository(), LocationRepositoryContract {

    override fun getLocation(locationId: String): Flow<DataResponse<Pair<String, List<LocationHistory>>>> = flow {
        val response = api.locationService.getLocationHistory(locationId, locationId)
        // Only the first four history entries are mapped, so a list of six keeps indices 0 to 3.
        val locationEntities = if (response.locations.size > 4) response.locations.subList(0, 4) else response.locations

        // With no current point of interest this is null and the label is empty; otherwise it
        // reads "Name, Region", or just "Name" when no region entity is found.
        val lastLocationParse = response.currentPoi?.poi?.let {
            val region = if (it.regionList.isNotNull()) {
                it.regionList.findRegionEntity()?.let { regionEntity -> ", ${regionEntity.name}" } ?: ""
            } else {
                ""
            }
            "${it.name}$region"
        }
        emit(wrapNonEmpty(Pair(
            lastLocationParse.orEmpty(),
            entityMapper.mapList(locationEntities)
        )))
    }.catch {
        // Any exception from the request or the mapping becomes an error item instead of failing
        // the flow.
        emit(it.toErrorResponse())
    }

    override fun saveLocationFlow(locationId: String, latitude: Double?, longitude: Double?): Flow<DataResponse<Boolean>> = flow {
        // With null tracking, only a null latitude stops the request.
        val result = saveLocation(locationId, latitude, longitude, 0L, null)
        emit(result)

    }.catch {
        Firebase.crashlytics.log("error save location")
        Firebase.crashlytics.recordException(it)
        it.toErrorResponse()
    }

    override suspend fun saveLocation(
        locationId: String,
        latitude: Double?,
        longitude: Double?,
        currentMillis: Long?,
        tracking: LocationTracking?
    ): DataResponse<Boolean> {
        // Early returns inside the try skip the catch, so only failures from building or sending
        // the request reach Crashlytics.
        return try {
            if (latitude == null) {
                // Latitude is required, while a null longitude is sent as an empty string.
                return DataResponse.ErrorResponse(BaseError.EmptyError)
            }

            if (tracking.isLocationChanged(latitude, longitude, currentMillis).not()) {
                return DataResponse.ErrorResponse(BaseError.EmptyError)
            }

            val body = SaveLocationEntity(
                latitude.toString(),
                longitude?.toString().orEmpty()
            )
            val response = api.locationService.saveLocation(
                locationId,
                locationId,
                body
            )

            // Success depends only on the raw HTTP status being 2xx; the body is not read.
            if (response.raw().isSuccessful) wrapNonEmpty(true) else DataResponse.ErrorResponse(BaseError.EmptyError)
        } catch (ex: Exception) {
            Firebase.crashlytics.log("error save location")
            Firebase.crashlytics.recordException(ex)
            ex.toErrorResponse()
        }
    }

    companion object {
        // True when the location should be sent: no tracking yet, or the interval has passed and the position moved 500 m or more
        fun LocationTracking?.isLocationChanged(latitude: Double, longitude: Double?, currentMillis: Long?): Boolean {
            // No tracking record means nothing to compare against, so the position is always sent.
            if (this == null) return true

            val longitudeOrZero = longitude ?: 0.0
            val currentMillisOrZero = currentMillis ?: 0L

            Timber.tag("loc-track").d("checking data")
            val interval = this.interval
            // An interval of -1 turns sending off, while a lastMillis of 0 means nothing was sent
            // yet.
            if (interval == -1L) return false
            if (lastMillis == 0L) return true

            // lastMillis is read as epoch seconds and interval as minutes, then compared in
            // milliseconds: 1000 and 5 give 1300 s, so currentMillis must exceed 1,300,000; a null
            // currentMillis counts as 0 and never passes.
            val date = Instant.ofEpochSecond(lastMillis).atZone(ZoneId.systemDefault()).plusMinutes(interval)
            if (date.toEpochSecond() * 1000 < currentMillisOrZero) {
                // A stored coordinate of exactly 0.0 counts as unknown and forces a send.
                if (lastLat == 0.0) return true
                if (lastLong == 0.0) return true

                val startPoint = lastLat to lastLong
                val endPoint = latitude to longitudeOrZero

                var theSame = false
                if (listOf(startPoint.first, startPoint.second, endPoint.first, endPoint.second).allElementsNonNull()) {
                    val locationStart = Location("START").apply {
                        this.latitude = lastLat
                        this.longitude = lastLong
                    }
                    val locationEnd = Location("END").apply {
                        this.latitude = latitude
                        this.longitude = longitudeOrZero
                    }
                    // distanceTo gives metres, so a move of 499 m counts as the same place and
                    // blocks the send, while 500 m allows it.
                    theSame = locationStart.distanceTo(locationEnd) < 500
                }
                return theSame.not()
            }
            // Still inside the interval, so nothing is sent whatever the distance.
            return false
        }
    }
}
