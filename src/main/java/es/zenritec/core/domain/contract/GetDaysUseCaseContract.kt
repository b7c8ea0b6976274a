package es.zenritec.core.domain.contract

/**
 * The subscriber is taken as Any and the result is Any, so both sides cast.
 */
interface GetDaysUseCaseContract {
    suspend fun invokeByPlace(place: String, id: String, subscriber: Any): Any
    suspend fun invokeByCoordinates(lat: Double, lon: Double, subscriber: Any): Any
}
