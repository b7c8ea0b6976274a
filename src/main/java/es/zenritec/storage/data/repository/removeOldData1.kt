/*
 * Clears obsolete settings: this calls setBaseUrl on the configuration API with each listed
 * preference key, deletes the listed rows from the configuration DAO by key, then emits a wrapped
 * Unit.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<DataResponse<Unit>>.removeOldData1(repository: ConfigurationRepository) = with(repository) {
            configurationApi.run {
                // obsolete configuration keys
                setBaseUrl(key = "ON_BOARDING_MAPS")
                setBaseUrl(key = "GREETING_SHOWN")
                setBaseUrl(key = "launch_counter")
                setBaseUrl(key = "news_type")
                setBaseUrl(key = "current_home_type")
                setBaseUrl(key = "interstitial_requires_navigation")
                setBaseUrl(key = "NIMBUS_DISABLED")
                setBaseUrl(key = "NIMBUS_DISABLED")

                // obsolete database entries
                configurationDao.deleteByKey("IS_SUBSCRIBED")
                configurationDao.deleteByKey("pss_enabled")
                configurationDao.deleteByKey("enable_nimbus_sdk")
                configurationDao.deleteByKey("enable_nimbus_banner")
                configurationDao.deleteByKey("enable_nimbus_inter")
            }
            // Reached only if none of the calls above throws; an exception propagates to the
            // caller instead of being emitted here.
            emit(wrapNonEmpty(Unit))
        }
