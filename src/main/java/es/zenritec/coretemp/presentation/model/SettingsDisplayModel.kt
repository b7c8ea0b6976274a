/*
 * One settings row; header and element each default to null.
 */
package es.zenritec.coretemp.presentation.model

data class SettingsDisplayModel(
    val title: SettingsConfigStruct? = null,
    val value: SettingsConfigElement? = null,
)
