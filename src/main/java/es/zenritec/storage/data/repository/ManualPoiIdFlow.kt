/*
 * Reads the saved manual poi id from shared preferences and emits it once as a success response.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ConfigurationRepository.manualPoiIdFlow(): Flow<DataResponse<String>> =
    flow {
        // The null default sends a missing key to the error branch, and read exceptions go to
        // handleManualPoiIdErrors.
        val manualPoi = configurationApi.sharedPreferencesHelper.preferences
            .getString("MANUAL_POI_KEY", null)

        if (manualPoi != null) {
            emit(DataResponse.SuccessResponse(manualPoi))
        } else {
            emit(DataResponse.ErrorResponse(BaseError.DefaultError("No manual poi saved.")))
        }
    }
        .handleManualPoiIdErrors()
