package es.zenritec.weatherapp.domain.interactor

import es.zenritec.core.domain.contract.SettingsRepositoryContract
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

/*
* Obtener settings
*
* */
class GetSettingsUseCase(
    private val settingsRepositoryContract: SettingsRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun getSettings(
        subscriberSettingsInfo: Subscriber
    ) {
        // The settings flow from the repository is passed to the subscriber unchanged, through the
        // base subscribe.
        subscribe(settingsRepositoryContract.getSettings(), subscriberSettingsInfo)
    }
}
