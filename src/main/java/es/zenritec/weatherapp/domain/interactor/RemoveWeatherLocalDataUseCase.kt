/*
 * Logs a debug line, then streams the repository's settings-change flow to the given Subscriber
 * through BaseUseCase.subscribe. The flow is cast so that the shared subscribe accepts it.
 */
package es.zenritec.weatherapp.domain.interactor

import es.zenritec.core.domain.contract.SettingsRepositoryContract
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import timber.log.Timber

/*
* Borrar datos locales del tiempo
*
* */
class RemoveWeatherLocalDataUseCase @Inject constructor(
    private val settingsRepository: SettingsRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun <T> removeWeatherLocalData(
        subscriberSettingsInfo: Subscriber<T>
    ) {
        // Timber.tag applies only to the next log call, so it must stay directly before Timber.d.
        Timber.tag("test")
        Timber.d("remoteLocalData")
        // This is an unchecked cast over an erased type argument, so it never fails at runtime.
        @Suppress("UNCHECKED_CAST")
        subscribe(settingsRepository.observeSettingsChanges() as Flow<DataResponse<Any?>>, subscriberSettingsInfo)
    }
}
