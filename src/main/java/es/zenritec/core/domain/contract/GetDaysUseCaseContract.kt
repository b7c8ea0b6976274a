package es.zenritec.core.domain.contract

import es.zenritec.core.domain.helper.Subscriber

/**
 * The subscriber takes any result and the result is Any, so both sides cast.
 */
interface GetDaysUseCaseContract {
    suspend fun invokeByPlace(place: String, id: String, subscriber: Subscriber<Any?>): Any
    suspend fun invokeByCoordinates(lat: Double, lon: Double, subscriber: Subscriber<Any?>): Any
}
