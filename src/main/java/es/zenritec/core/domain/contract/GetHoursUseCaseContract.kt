package es.zenritec.core.domain.contract

/**
 * The subscriber and the result are untyped; callers cast the returned value.
 */
interface GetHoursUseCaseContract {

    suspend fun invokeByPlace(place: String, id1:String, subscriber: Any): Any

    suspend fun invokeByCoordinates(latitude: Double, longitude: Double, subscriber: Any): Any

}
