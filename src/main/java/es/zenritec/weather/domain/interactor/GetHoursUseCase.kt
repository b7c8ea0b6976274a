package es.zenritec.weather.domain.interactor

import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.domain.contract.GetHoursUseCaseContract
import es.zenritec.core.domain.contract.HoursRepositoryContract
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.presentation.viewmodel.ViewModelSubscriber
import kotlinx.coroutines.CoroutineDispatcher

class GetHoursUseCase(
    private val repository: HoursRepositoryContract,
    configurationRepository: ConfigurationRepositoryContract,
    dispatcher: CoroutineDispatcher
) : ConfigurationUseCase(configurationRepository, dispatcher),
    GetHoursUseCaseContract {

    override suspend fun getHours(
        city: String,
        province: String,
        viewModelSubscriber: ViewModelSubscriber
    ) {
        // The repository flow is built inside this callback because it needs the configuration
        // that subscribeWithConfiguration supplies; its results go to viewModelSubscriber.
        subscribeWithConfiguration { config ->
            subscribe(
                repository.observeHoursForPlace(city, province, config),
                viewModelSubscriber
            )
        }
    }

    override suspend fun getHours(
        lat: Double,
        lon: Double,
        viewModelSubscriber: ViewModelSubscriber
    ) {
        // Same steps as the place overload, keyed by latitude and longitude instead of city and
        // province.
        subscribeWithConfiguration { config ->
            subscribe(
                repository.observeHoursForCoordinates(lat, lon, config),
                viewModelSubscriber
            )
        }
    }
}
