package es.zenritec.core.domain.contract

import es.zenritec.core.domain.helper.Subscriber

/**
 * The subscriber takes any result and the result is untyped; callers cast the returned value.
 */
interface GetHoursUseCaseContract {

    suspend fun invokeByPlace(place: String, heightId: String, subscriber: Subscriber<Any?>): Any

    suspend fun invokeByCoordinates(latitude: Double, longitude: Double, subscriber: Subscriber<Any?>): Any

}
