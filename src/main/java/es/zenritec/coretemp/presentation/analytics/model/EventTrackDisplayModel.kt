/*
 * Carries one tracked analytics event: a required event identifier plus many optional interaction,
 * location, product, profile, error, search and weather attributes, each defaulting to null so
 * callers set only what applies.
 */
package es.zenritec.coretemp.presentation.analytics.model

/**
 * interactionLocation is the only var, so it alone can be reassigned after construction;
 * errorNumber and score are the only integer fields.
 */
data class EventTrackDisplayModel(
    val event: String,
    val name: String? = null,
    val interactionAction: String? = null,
    var interactionLocation: String? = null,
    val locationType: String? = null,
    val province: String? = null,
    val productCity: String? = null,
    val productLocation: String? = null,
    val productView: String? = null,
    val interactionProductView: String? = null,
    val profileType: String? = null,
    val interactionProfileType: String? = null,
    val informationType: String? = null,
    val interactionActionDetail: String? = null,
    val interactionDestination: String? = null,
    val interactionActionName: String? = null,
    val scrollDirection: String? = null,
    val sponsor: String? = null,
    val errorType: String? = null,
    val errorNumber: Int? = null,
    val searchTerm: String? = null,
    val weatherForecast: String? = null,
    val score: Int? = null,
    val interactionElement: String? = null,
    val interactionElementPosition: String? = null
)
