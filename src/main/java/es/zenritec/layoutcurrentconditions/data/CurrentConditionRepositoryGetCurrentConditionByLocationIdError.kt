/*
 * Handles a failed current-conditions request for one location id. It logs the id to Crashlytics
 * and reads the local store with two true flags. If a stored pair is found it is emitted as a
 * success; otherwise an error response built from the failure cause is emitted.
 */
package es.zenritec.layoutcurrentconditions.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.Poi
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentConditionRepositoryGetCurrentConditionByLocationIdError(
   private val settings: ConfigurationSettings,
   private val repository: CurrentConditionRepository,
   private val locationId: String
) : suspend (FlowCollector<DataResponse<Pair<CurrentConditions, Poi>>>, Throwable) -> Unit {

   override suspend fun invoke(
      collector: FlowCollector<DataResponse<Pair<CurrentConditions, Poi>>>,
      cause: Throwable
   ) {
      Firebase.crashlytics.log("error api - getCurrentConditionByLocationId $locationId")
      // These two true flags are left off in the cache read that opens the matching flow.
      val local = repository.getCurrentAndPoiFromLocal(locationId, settings, true, true)
      if (local != null) {
         collector.emit(repository.createSuccessResponse(local))
      } else {
         // The original cause is passed on here, whereas the flow's own fallback emits EmptyError.
         collector.emit(repository.createErrorResponse(cause))
      }
   }
}
