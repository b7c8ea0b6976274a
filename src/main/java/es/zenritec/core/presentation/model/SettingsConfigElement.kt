/*
 * Lists the individual settings entries, each with an optional icon and a title string resource.
 * Most are singletons, while Subscription and Notifications are data classes carrying per-instance
 * state.
 */
package es.zenritec.core.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.clima.weatherapp.R

/**
 * iconRes defaults to null, so entries without an explicit icon show none.
 */
sealed class SettingsConfigElement(
    @DrawableRes val iconRes: Int? = null,
    @StringRes val titleRes: Int
) {

    /**
     * titleRes 0 means no title resource, since 0 is never a valid resource id; the text must come
     * from elsewhere.
     */
    data class Subscription(
        val enabled: Boolean = false
    ) : SettingsConfigElement(
        titleRes = 0
    )

    object Favorites : SettingsConfigElement(
        iconRes = R.drawable.icon_favorite_disable,
        titleRes = R.string.settings_section_favourites
    )

    object LegalPrivacy : SettingsConfigElement(
        titleRes = R.string.settings_privacy_policy
    )

    object LegalTerms : SettingsConfigElement(
        titleRes = R.string.settings_legal_title
    )

    object HelpUsRateApp : SettingsConfigElement(
        titleRes = R.string.settings_help_us_rate_app
    )

    object HelpUsSendFeedback : SettingsConfigElement(
        titleRes = R.string.settings_help_us_send_feedback
    )

    object HelpUsReportBugs : SettingsConfigElement(
        titleRes = R.string.settings_help_us_report_bugs
    )

    /**
     * notificationsCounter is null when no count is supplied.
     */
    data class Notifications(
        val notificationsCounter: Int? = null
    ) : SettingsConfigElement(
        titleRes = 0
    )

    object Home : SettingsConfigElement(
        iconRes = R.drawable.ic_home,
        titleRes = R.string.settings_section_home_screen
    )

    object Tutorial : SettingsConfigElement(
        titleRes = R.string.settings_tutorial
    )

    object Language : SettingsConfigElement(
        iconRes = R.drawable.ic_language,
        titleRes = R.string.settings_section_language
    )
}
