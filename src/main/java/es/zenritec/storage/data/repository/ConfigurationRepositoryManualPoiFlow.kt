/*
 * Loads the manually chosen point of interest: the name comes from shared preferences, the country
 * code from a configuration preference, and fetchPoi resolves the point and stores it in the
 * database.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Poi
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigurationRepositoryManualPoiFlow(
  private val repository: ConfigurationRepository
) {
  suspend fun invoke(collector: FlowCollector<DataResponse<Poi>>) {
    val configuration = repository.configurationApi
    val poiName = configuration.preferencesManager.sharedPreferences.getString("MANUAL_POI_KEY", null)
    val countryCode = configuration.getPreference("CONFIG_COUNTRY_ID")
    // Returning here keeps fetchPoi from running with a null name.
    if (poiName == null) {
      collector.emit(DataResponse.ErrorResponse(BaseError.DefaultError(description = "No manual poi saved.")))
      return
    }
    // favorite keeps its default value
    val poi = repository.fetchPoi(
      name = poiName,
      storeInDatabase = true,
      countryCode = countryCode,
    )?.let { DataResponse.SuccessResponse(data = it) }
      ?: DataResponse.ErrorResponse(BaseError.DefaultError(description = "No manual poi saved."))
    // A null from fetchPoi gives the same "No manual poi saved." error as a missing name, so
    // callers cannot tell the two cases apart.
    collector.emit(poi)
  }
}
