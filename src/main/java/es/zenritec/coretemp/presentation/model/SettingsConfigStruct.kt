/*
 * Describes the sections of the settings list: each subtype fixes a title string resource and
 * whether the section navigates; two carry data, the rest are singletons.
 */
package es.zenritec.coretemp.presentation.model

import com.clima.weatherapp.R

abstract class SettingsConfigStruct(val titleResId: Int, val navigable: Boolean) {
    /**
     * The option lists are untyped (List<*>), so callers must cast their elements before use.
     */
    data class UnitsMetrics(val windValues: List<*>, val temperatureValues: List<*>) : SettingsConfigStruct(R.string.settings_section_units, navigable = false)
    /**
     * The only navigable section, and it reuses the Configuration title resource.
     */
    data class Brand(val brandDisplayModel: BrandDisplayModel): SettingsConfigStruct(R.string.settings_section_configuration, navigable = true)

    data object HelpUsToImprove: SettingsConfigStruct(R.string.settings_help_us_title, navigable = false)
    data object Notifications : SettingsConfigStruct(R.string.settings_section_notifications, navigable = false)
    data object Configuration : SettingsConfigStruct(R.string.settings_section_configuration, navigable = false)
    data object InformationAboutApp : SettingsConfigStruct(R.string.settings_information_about_app, navigable = false)
    data object Legal : SettingsConfigStruct(R.string.settings_section_legal, navigable = false)
    data object Debug : SettingsConfigStruct(R.string.debug, navigable = false)
}
