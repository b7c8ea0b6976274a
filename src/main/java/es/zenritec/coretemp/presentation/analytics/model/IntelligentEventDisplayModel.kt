/*
 * Links an interaction kind to an optional screen name and required extra text.
 */
package es.zenritec.coretemp.presentation.analytics.model

data class IntelligentEventDisplayModel(
    val screenName: String?,
    val type: EventType,
    val otherInfo: String
)
