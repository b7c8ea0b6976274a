/*
 * Lists the settings screen entries as a sealed set, each with a required title string resource
 * and an optional icon drawable. Most entries are singleton objects. Subscription and Inbox are
 * data classes, so their instances carry state and compare by value.
 */
package es.zenritec.coretemp.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.clima.weatherapp.R

/**
 * iconResId comes first and defaults to null, so entries without an icon must pass titleResId by
 * name, as Tutorial and the help and legal entries do.
 */
sealed class SettingsConfigElement(@DrawableRes val iconResId: Int? = null, @StringRes val titleResId: Int) {
    data object Favorites : SettingsConfigElement(R.drawable.ic_heart_border, R.string.settings_section_favourites)

    data object Tutorial : SettingsConfigElement(titleResId = R.string.settings_tutorial)

    data object Notifications : SettingsConfigElement(R.drawable.ic_bell, R.string.settings_notifications_configuration_title)

    data object AirQuality : SettingsConfigElement(R.drawable.ic_air_quality, R.string.settings_section_pollution)

    data object Debug : SettingsConfigElement(R.drawable.ic_settings, R.string.debug)

    data object HelpUsSendFeedback :
        SettingsConfigElement(
            titleResId = R.string.settings_help_us_send_feedback
        )

    data object HelpUsReportBugs :
        SettingsConfigElement(
            titleResId = R.string.settings_help_us_report_bugs
        )

    data object HelpUsRateApp :
        SettingsConfigElement(
            titleResId = R.string.settings_help_us_rate_app
        )

    data object Home :
        SettingsConfigElement(
            R.drawable.ic_home,
            R.string.settings_section_home_screen_permissions
        )

    data object LegalTerms :
        SettingsConfigElement(
            titleResId = R.string.settings_legal_title
        )

    data object LegalPrivacy : SettingsConfigElement(titleResId = R.string.settings_privacy_policy)

    data object Language :
        SettingsConfigElement(
            R.drawable.ic_language,
            R.string.settings_section_language
        )

    /**
     * The title is fixed at construction. When enabled is true the entry reads as manage
     * subscription, and when false as subscription, while the icon stays the same.
     */
    data class Subscription(val enabled: Boolean) :
        SettingsConfigElement(
            R.drawable.ic_subscription,
            if (enabled) R.string.settings_section_manage_subscription else R.string.settings_section_subscription
        )

    /**
     * notificationsCounter may be null and does not change the icon or title here. Being a data
     * class, two Inbox entries with different counters are not equal.
     */
    data class Inbox(val notificationsCounter: Int?) :
        SettingsConfigElement(
            R.drawable.ic_mail,
            R.string.settings_section_notifications_inbox
        )
}
