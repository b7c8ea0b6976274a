/*
 * Reads the settings from SettingsRepositoryContract and streams them to a Subscriber through
 * BaseUseCase.subscribe. The flow's type is widened so that the shared subscribe accepts it.
 */
package es.zenritec.weatherapp.domain.interactor

import es.zenritec.core.domain.contract.SettingsRepositoryContract
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/*
* Obtener settings
*
* */
class GetSettingsUseCase @Inject constructor(
    private val settingsRepositoryContract: SettingsRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun getSettings(
        subscriberSettingsInfo: Subscriber<Any?>
    ) {
        // The cast changes only the static type argument. Generics are erased, so it never fails
        // at runtime, and the subscriber takes Any?, so it accepts every settings value.
        @Suppress("UNCHECKED_CAST")
        subscribe(settingsRepositoryContract.getSettings() as Flow<DataResponse<Any?>>, subscriberSettingsInfo)
    }
}
