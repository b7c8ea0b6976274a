package es.zenritec.weatherapp.domain.interactor

import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.domain.contract.SettingsRepositoryContract
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import kotlinx.coroutines.CoroutineDispatcher

class UpdateUserUnitUseCase(
    private val settingsRepository: SettingsRepositoryContract,
    private val configurationRepository: ConfigurationRepositoryContract,
    dispatcher: CoroutineDispatcher
) : ConfigurationUseCase(configurationRepository, dispatcher) {
    suspend fun updateUserConfiguration(configurationType: String, newUnit: String, subscriber: Subscriber<Boolean>) {
        // Only an exact, case-sensitive "wind" type sends newUnit to observeSection. Every other
        // type goes to observeRawKey.
        subscribe(
            observer = if (configurationType == "wind") configurationRepository.observeSection(newUnit)
                else configurationRepository.observeRawKey(newUnit),
            subscriber = object : Subscriber<Boolean> {
                // Once the configuration is stored, reload the settings for the caller
                override suspend fun onSuccess(model: Boolean) {
                    // The settings reload starts only after the store succeeds, whether model is
                    // true or false. The caller's subscriber receives the settings result, not the
                    // store result.
                    subscribe(
                        observer = settingsRepository.observeSettingsChanges(),
                        subscriber = subscriber
                    )
                }

                override suspend fun onError(error: BaseError) {
                }
            }
        )
    }
}
