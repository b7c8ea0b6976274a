/*
 * When the permission reminder flag is set, this clears it, increments a persisted counter, reads
 * the opening reminder list from preferences and emits both as incentive data; otherwise it only
 * logs and emits nothing.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.IncentiveData
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private suspend fun FlowCollector<DataResponse<IncentiveData>>.incAndGetPermissionIncentiveStatus2(
    repository: ConfigurationRepository
) = with(repository) {

            // A missing flag reads as false; because the flag is cleared right after, each time it
            // is set yields one counter increment.
            if (configurationApi.getBoolean(
                    "PERMISSION_REMINDER_ENABLED_KEY",
                    false
                )
            ) {
                // set the reminder key to false to avoid checking this reminder next time
                configurationApi.putBoolean("PERMISSION_REMINDER_ENABLED_KEY", false)

                val openingString =
                    configurationApi.sharedPreferencesHelper.getString("opening_reminder", "")
                // Strips spaces, drops non-numeric items and removes duplicates keeping first
                // order, so "3, 7,x,3" gives [3, 7] and an empty string gives an empty list.
                val openingReminders = openingString
                    .replace(" ", "")
                    .split(",")
                    .mapNotNull { it.toIntOrNull() }
                    .toSet()
                    .toList()

                // increment and persist the reminder counter
                val countRequested =
                    configurationApi.getInt(
                        "PERMISSION_REMINDER_COUNTER_KEY"
                    ) + 1
                configurationApi.putInt(countRequested, "PERMISSION_REMINDER_COUNTER_KEY")

                val data = IncentiveData(
                    incentiveCounter = countRequested,
                    incentiveList = openingReminders
                )

                emit(wrapNonEmpty(data))
            } else {
                Timber.tag("incentive").d("Permission Incentive Count disabled")
            }
        }
