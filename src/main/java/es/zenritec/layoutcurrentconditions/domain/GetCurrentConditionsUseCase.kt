package es.zenritec.layoutcurrentconditions.domain

import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.domain.interactor.Subscriber
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Use case whose subscriber-taking methods share one pattern: read the settings through
 * subscribeWithConfiguration, ask the repository for a flow, then hand that flow and the
 * subscriber to subscribe. The two methods that take settings return the repository result
 * directly instead.
 */
class GetCurrentConditionsUseCase(
    private val currentConditionsRepository: CurrentConditionsRepositoryContract,
    configurationRepository: ConfigurationRepositoryContract,
    dispatcher: CoroutineDispatcher
) : ConfigurationUseCase(configurationRepository, dispatcher), GetCurrentConditionUseCaseContract {

    /**
     * Settings come from the caller, so no configuration is read and no subscriber is involved.
     */
    override suspend fun fetchConditionByCoordinates(
        latitude: Double,
        longitude: Double,
        settings: ConfigurationSettings
    ) = currentConditionsRepository.fetchCurrentConditionsAt(latitude, longitude, settings)

    /**
     * Latitude and longitude may be null; they and refresh are passed on unchanged.
     */
    override suspend fun getLayoutAndCurrentConditionByCoordinates(
        locationKey: String, latitude: Double?, longitude: Double?, refresh: Boolean,
        subscriber: Subscriber
    ) {
        subscribeWithConfiguration { settings ->
            val flowCurrentCondition = currentConditionsRepository.getCurrentConditionsWithCoordinates(
                locationKey, latitude, longitude, refresh, settings
            )
            subscribe(flowCurrentCondition, subscriber)
        }
    }

    override suspend fun getWeatherPoiByPoiId(locationKey: String, subscriber: Subscriber) {
        subscribeWithConfiguration { settings ->
            val flowCurrentCondition = currentConditionsRepository.getCurrentConditionsByCity(
                locationKey, settings
            )
            subscribe(flowCurrentCondition, subscriber)
        }
    }

    /**
     * Queries by cityId and province through getCurrentConditionsByRegion; no coordinates are
     * taken.
     */
    override suspend fun getCurrentConditionsByCoordinates(
        cityId: String, province: String, subscriber: Subscriber
    ) {
        subscribeWithConfiguration { settings ->
            val flowCurrentCondition = currentConditionsRepository.getCurrentConditionsByRegion(
                cityId, province, settings
            )
            subscribe(flowCurrentCondition, subscriber)
        }
    }

    override suspend fun loadWeatherFromDatabase(cityId: String, subscriber: Subscriber) {
        subscribeWithConfiguration { settings ->
            val flowCurrentCondition = currentConditionsRepository.getCurrentConditionsByName(
                cityId, settings
            )
            subscribe(flowCurrentCondition, subscriber)
        }
    }

    /**
     * Also keyed by cityId and province, but through getCurrentConditionsByProvince.
     */
    override suspend fun getWeatherPoiByCoordinates(
        cityId: String, province: String, subscriber: Subscriber
    ) {
        subscribeWithConfiguration { settings ->
            val flowCurrentCondition = currentConditionsRepository.getCurrentConditionsByProvince(
                cityId, province, settings
            )
            subscribe(flowCurrentCondition, subscriber)
        }
    }

    override suspend fun getLayoutAndCurrentConditionByLocationId(
        locationKey: String,
        alertLevel: String,
        refresh: Boolean,
        subscriber: Subscriber
    ) {
        subscribeWithConfiguration { settings ->
            val flowCurrentCondition = currentConditionsRepository.getCurrentConditionsByPlace(
                locationKey, alertLevel, refresh, settings
            )
            subscribe(flowCurrentCondition, subscriber)
        }
    }

    /**
     * Returns whatever fetchCurrentConditionsByCode returns for this key, using caller-supplied
     * settings.
     */
    override suspend fun saveCondition(
        locationKey: String,
        settings: ConfigurationSettings
    ) = currentConditionsRepository.fetchCurrentConditionsByCode(locationKey, settings)

    override suspend fun getCurrentConditionByLocationId(cityId: String, subscriber: Subscriber) {
        subscribeWithConfiguration { settings ->
            val flowCurrentCondition = currentConditionsRepository.getCurrentConditionsById(
                cityId, settings
            )
            subscribe(flowCurrentCondition, subscriber)
        }
    }
}
