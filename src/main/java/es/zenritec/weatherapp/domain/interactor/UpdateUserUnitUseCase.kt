package es.zenritec.weatherapp.domain.interactor

import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.domain.contract.SettingsRepositoryContract
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateUserUnitUseCase @Inject constructor(
    private val settingsRepository: SettingsRepositoryContract,
    private val configurationRepository: ConfigurationRepositoryContract,
    dispatcher: CoroutineDispatcher
) : ConfigurationUseCase(configurationRepository, dispatcher) {
    suspend fun updateUserConfiguration(configurationType: String, newUnit: String, subscriber: Subscriber<Boolean>) {
        // Only an exact, case-sensitive "wind" type sends newUnit to observeSection. Every other
        // type goes to observeRawKey.
        // The store flows emit plain values, not DataResponse, so they go through subscribeValues.
        subscribeValues(
            flow = if (configurationType == "wind") configurationRepository.observeSection(newUnit)
                else configurationRepository.observeRawKey(newUnit),
            subscriber = object : Subscriber<Any?> {
                // Once the configuration is stored, reload the settings for the caller
                override suspend fun onSuccess(model: Any?) {
                    // The settings reload starts only after the store succeeds, whether model is
                    // true or false. The caller's subscriber receives the settings result, not the
                    // store result.
                    @Suppress("UNCHECKED_CAST")
                    subscribe(
                        flow = settingsRepository.observeSettingsChanges() as Flow<DataResponse<Any?>>,
                        subscriber = subscriber
                    )
                }

                override suspend fun onError(error: BaseError) {
                    subscriber.onError(error)
                }
            }
        )
    }
}
