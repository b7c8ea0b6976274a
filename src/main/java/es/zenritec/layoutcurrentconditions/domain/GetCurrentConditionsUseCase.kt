/*
 * Connects a current-conditions repository to subscribers. Each subscriber-taking method runs
 * inside the inherited subscribeWithConfiguration block, which supplies ConfigurationSettings.
 * Inside that block the method makes one repository query and passes the returned flow, cast to
 * Flow<DataResponse<Any?>>, to the inherited subscribe. This class stores only the repository; the
 * configuration repository and dispatcher go straight to the ConfigurationUseCase base. The class
 * keeps no mutable state of its own.
 */
package es.zenritec.layoutcurrentconditions.domain

import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.helper.Subscriber
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Use case whose subscriber-taking methods share one pattern: read the settings through
 * subscribeWithConfiguration, ask the repository for a flow, then hand that flow and the
 * subscriber to subscribe. The two methods that take settings call the repository directly; the
 * contract declares them without a result, so the repository's response is not handed back.
 */
@Suppress("UNCHECKED_CAST")
class GetCurrentConditionsUseCase @Inject constructor(
    private val currentConditionsRepository: CurrentConditionsRepositoryContract,
    configurationRepository: ConfigurationRepositoryContract,
    dispatcher: CoroutineDispatcher
) : ConfigurationUseCase(configurationRepository, dispatcher), GetCurrentConditionUseCaseContract {

    /**
     * Returns the repository's answer unchanged, typed as Any. It uses the caller's settings and
     * does not go through subscribeWithConfiguration or subscribe.
     */
    override suspend fun fetchConditionByCoordinates(
        latitude: Double,
        longitude: Double,
        settings: ConfigurationSettings
    ): Any =
        currentConditionsRepository.getWidgetCurrentConditionByCoordinates(latitude, longitude, settings)

    /**
     * Latitude and longitude may be null and are forwarded as they are, along with locationKey and
     * refresh. The repository decides what a null pair means.
     */
    override suspend fun fetchConditionForLocation(
        locationKey: String, latitude: Double?, longitude: Double?, refresh: Boolean,
        subscriber: Subscriber<Any?>
    ) {
        // The repository is queried only inside this lambda, once settings are available to pass
        // along.
        subscribeWithConfiguration { settings ->
            val flowCurrentCondition = currentConditionsRepository.getLayoutAndCurrentConditionByCoordinates(
                locationKey, latitude, longitude, refresh, settings
            )
            // The cast is unchecked because type arguments are erased at runtime. A non-Flow value
            // fails here, but a flow whose items are not DataResponse fails only when those items
            // are consumed.
            subscribe(flowCurrentCondition as Flow<DataResponse<Any?>>, subscriber)
        }
    }

    /**
     * Looks up by locationKey alone, with no coordinates and no refresh flag.
     */
    override suspend fun fetchConditionById(locationKey: String, subscriber: Subscriber<Any?>) {
        subscribeWithConfiguration { settings ->
            val flowCurrentCondition = currentConditionsRepository.getWeatherPoiByPoiId(
                locationKey, settings
            )
            subscribe(flowCurrentCondition as Flow<DataResponse<Any?>>, subscriber)
        }
    }

    /**
     * The two strings are the latitude and longitude, passed to getCurrentConditionsByCoordinates.
     */
    override suspend fun fetchConditionByRegion(
        cityId: String, province: String, subscriber: Subscriber<Any?>
    ) {
        // The argument order is fixed: cityId goes first and province second, matching the
        // repository call's parameter positions.
        subscribeWithConfiguration { settings ->
            val flowCurrentCondition = currentConditionsRepository.getCurrentConditionsByCoordinates(
                cityId, province, settings
            )
            subscribe(flowCurrentCondition as Flow<DataResponse<Any?>>, subscriber)
        }
    }

    /**
     * Same settings-then-subscribe sequence, but the source is loadWeatherFromDatabase, keyed by
     * cityId alone.
     */
    override suspend fun getStoredCondition(cityId: String, subscriber: Subscriber<Any?>) {
        subscribeWithConfiguration { settings ->
            val flowCurrentCondition = currentConditionsRepository.loadWeatherFromDatabase(
                cityId, settings
            )
            subscribe(flowCurrentCondition as Flow<DataResponse<Any?>>, subscriber)
        }
    }

    /**
     * Also keyed by latitude and longitude strings, but through getWeatherPoiByCoordinates.
     */
    override suspend fun fetchConditionByCityAndCountry(
        cityId: String, province: String, subscriber: Subscriber<Any?>
    ) {
        // Same shape as fetchConditionByRegion, but the two strings go to
        // getWeatherPoiByCoordinates instead.
        subscribeWithConfiguration { settings ->
            val flowCurrentCondition = currentConditionsRepository.getWeatherPoiByCoordinates(
                cityId, province, settings
            )
            subscribe(flowCurrentCondition as Flow<DataResponse<Any?>>, subscriber)
        }
    }

    /**
     * alertLevel and refresh are forwarded together with locationKey to the location-id query. No
     * other value reaches it apart from the settings read by the base class.
     */
    override suspend fun fetchConditionWithUnits(
        locationKey: String,
        alertLevel: String,
        refresh: Boolean,
        subscriber: Subscriber<Any?>
    ) {
        subscribeWithConfiguration { settings ->
            val flowCurrentCondition = currentConditionsRepository.getLayoutAndCurrentConditionByLocationId(
                locationKey, alertLevel, refresh, settings
            )
            subscribe(flowCurrentCondition as Flow<DataResponse<Any?>>, subscriber)
        }
    }

    /**
     * Loads (and so stores) the widget conditions for this key, using caller-supplied settings.
     */
    override suspend fun saveCondition(
        locationKey: String,
        settings: ConfigurationSettings
    ): Any =
        currentConditionsRepository.getWidgetCurrentConditionByLocationId(locationKey, settings)

    /**
     * cityId is passed as the location id to getCurrentConditionByLocationId.
     */
    override suspend fun fetchConditionByCity(cityId: String, subscriber: Subscriber<Any?>) {
        subscribeWithConfiguration { settings ->
            val flowCurrentCondition = currentConditionsRepository.getCurrentConditionByLocationId(
                cityId, settings
            )
            // The subscriber receives whatever subscribe emits from this flow, with items typed as
            // Any?.
            subscribe(flowCurrentCondition as Flow<DataResponse<Any?>>, subscriber)
        }
    }
}
