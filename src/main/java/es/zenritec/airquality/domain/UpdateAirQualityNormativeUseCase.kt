/*
 * Writes the European-normative flag to configuration and then passes the caller's subscriber to
 * the settings-change stream from the settings repository. Both the flag write and the settings
 * stream go through the subscribe method inherited from ConfigurationUseCase.
 */
package es.zenritec.airquality.domain

import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.domain.contract.SettingsRepositoryContract
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class UpdateAirQualityNormativeUseCase(
    val settingsRepository: SettingsRepositoryContract,
    val configurationRepository : ConfigurationRepositoryContract,
    dispatcher: CoroutineDispatcher
) : ConfigurationUseCase(configurationRepository, dispatcher) {

    /**
     * Stores the air quality normative flag in configuration and, once done
     * (successfully or not), subscribes [subscriber] to the settings of [settingsRepository].
     */
    suspend fun updateAirQualityNormative(european: Boolean, subscriber: Subscriber<Boolean>) {
        // The flow always emits exactly one SuccessResponse: true when setFlag returns, and false
        // when it throws, because catch replaces the exception with a false emission.
        val response: Flow<DataResponse.SuccessResponse<Boolean>> = flow {
            configurationRepository.setFlag("CONFIG_EUROPEAN_NORMATIVE", european)
            emit(DataResponse.SuccessResponse<Boolean>(true))
        }.catch { emit(DataResponse.SuccessResponse<Boolean>(false)) }

        // onSuccess ignores value, so the settings stream is subscribed whether the flag write
        // gave true or false. The caller's subscriber never receives that Boolean.
        subscribe(response, object : Subscriber<Boolean> {
            override suspend fun onSuccess(value: Boolean) {
                val response = settingsRepository.observeSettingsChanges() as Flow<DataResponse<Any?>>
                subscribe(response, subscriber)
            }

            override suspend fun onError(error: BaseError) {
            }
        })
    }
}
