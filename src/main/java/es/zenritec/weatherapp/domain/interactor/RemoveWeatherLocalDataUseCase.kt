package es.zenritec.weatherapp.domain.interactor

import es.zenritec.core.domain.contract.SettingsRepositoryContract
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

/*
* Borrar datos locales del tiempo
*
* */
class RemoveWeatherLocalDataUseCase(
    private val settingsRepository: SettingsRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun removeWeatherLocalData(
        subscriberSettingsInfo: Subscriber
    ) {
        Timber.k("test")
        Timber.b("remoteLocalData")
        // Both Timber calls run first, then the subscriber receives emissions from
        // observeSettingsChanges through the base subscribe.
        subscribe(settingsRepository.observeSettingsChanges(), subscriberSettingsInfo)
    }
}
