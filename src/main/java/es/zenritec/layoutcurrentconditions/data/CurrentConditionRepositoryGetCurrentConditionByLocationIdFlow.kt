/*
 * Loads current conditions and their POI for one location id, trying the cache first. A cached
 * pair is emitted at once, with the POI renamed when it is the user's own location. Otherwise the
 * API is called. On a failed status or an empty body, the local store is read again with two true
 * flags, and that pair or EmptyError is emitted and logged. A good body is mapped, emitted and
 * then saved with the response's max-age. Exceptions thrown here leave invoke unhandled.
 */
package es.zenritec.layoutcurrentconditions.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.Poi
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class CurrentConditionRepositoryGetCurrentConditionByLocationIdFlow(
   private val settings: ConfigurationSettings,
   private val repository: CurrentConditionRepository,
   private val locationId: String
) : suspend (FlowCollector<DataResponse<Pair<CurrentConditions, Poi>>>) -> Unit {

   override suspend fun invoke(collector: FlowCollector<DataResponse<Pair<CurrentConditions, Poi>>>) {
      Timber.tag("HOME").d("getCurrentConditionByLocationId")
      val cached = repository.getCurrentAndPoiFromLocal(locationId, settings)
      if (cached != null) {
         var pair: Pair<CurrentConditions, Poi> = cached
         val poi = pair.second
         // The user's own location is shown with the name stored for it
         if (poi.id == repository.userLocationProvider.getLocationId()) {
            val locationName = repository.userLocationProvider.getLocationName()
            // A null stored name keeps the POI's own name.
            pair = Pair(pair.first, poi.copy(name = locationName ?: poi.name))
         }
         collector.emit(repository.createSuccessResponse(pair))
         // Returning here skips the network call, so a cached pair is never refreshed by this
         // flow.
         return
      }

      // Nothing cached: load from the API
      Timber.tag("database").d("no cache currentConditions")
      val requestValue = repository.requestParameters.getValue()
      val response = repository.remoteDataSource.api.getWeatherPoi(locationId, requestValue)
      if (!response.isSuccessful) {
         // Falls back to the store with the two true flags, which the first lookup leaves off.
         val local = repository.getCurrentAndPoiFromLocal(locationId, settings, true, true)
         if (local != null) {
            collector.emit(repository.createSuccessResponse(local))
         } else {
            collector.emit(DataResponse.ErrorResponse(BaseError.EmptyError))
         }
         Firebase.crashlytics.log("error api - getCurrentConditionByLocationId $locationId")
         Firebase.crashlytics.log(response.message())
         return
      }

      val body = response.body()
      // A successful status with no body is handled the same way as a failed status.
      if (body == null) {
         val local = repository.getCurrentAndPoiFromLocal(locationId, settings, true, true)
         if (local != null) {
            collector.emit(repository.createSuccessResponse(local))
         } else {
            collector.emit(DataResponse.ErrorResponse(BaseError.EmptyError))
         }
         Firebase.crashlytics.log("error api - getCurrentConditionByLocationId $locationId")
         Firebase.crashlytics.log(response.message())
         return
      }

      val currentAndPoi = repository.currentConditionEntityMapper.map(Pair(body, settings))
      // The data is emitted before the saves, so the collector gets it even if a later save
      // throws.
      collector.emit(repository.createSuccessResponse(currentAndPoi))
      // Stored with the max-age the API sent along
      val maxAgeSeconds = response.raw().cacheControl.maxAgeSeconds
      repository.savePoi(currentAndPoi.second, maxAgeSeconds)
      // Saved under the id of the mapped POI, not the requested locationId.
      repository.saveCurrentConditions(currentAndPoi.second.id, null, currentAndPoi.first, "", maxAgeSeconds)
   }
}
