/*
 * Builds a SearchIncentiveStatus from shared preference values and emits it once, wrapped by
 * BaseRepository.wrapNonEmpty, with exceptions passed to handleSearchIncentiveStatusErrors.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.SearchIncentiveStatus
import es.zenritec.storage.data.local.SharedPreferencesHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

internal fun ConfigurationRepository.searchIncentiveStatusFlow(): Flow<DataResponse<SearchIncentiveStatus>> =
    flow {
        val monthsLock = configurationApi.sharedPreferencesHelper.getInt(0, "visits_popup_view_months")

        // A months lock of 0 means the setting could not be read; nothing is emitted then
        if (monthsLock != 0) {
            // The fields go in by position: the months lock, the LAST_SEARCH_INCENTIVE_SHOWN value
            // read through the static getLong, then the visits_number and visits_weeks values.
            val model = SearchIncentiveStatus(
                monthsLock,
                SharedPreferencesHelper.getLong(configurationApi.sharedPreferencesHelper, "LAST_SEARCH_INCENTIVE_SHOWN"),
                configurationApi.sharedPreferencesHelper.getInt(5, "visits_number"),
                configurationApi.sharedPreferencesHelper.getInt(3, "visits_weeks")
            )
            emit(BaseRepository.wrapNonEmpty(model))
        } else {
            // The flow then completes without emitting, so collectors get neither a value nor an
            // error.
            Timber.tag("incentive").e("Cannot read months lock")
        }
    }
        .handleSearchIncentiveStatusErrors()
