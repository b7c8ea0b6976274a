/*
 * Groups a required region id with an optional severity, warning id, selected tab and date, all
 * held as strings.
 */
package es.zenritec.warnings.presentation.model

data class WarningDetailsParams(
    val regionId: String,
    val severity: String?,
    val warningId: String?,
    val selectedTab: String?,
    val date: String?,
)
