/*
 * Holds an in-app analytics event name with optional string key-value attributes.
 */
package es.zenritec.coretemp.presentation.analytics.model

data class EventInAppDisplayModel(
    val name: String,
    val values: Map<String, String>? = null,
)
