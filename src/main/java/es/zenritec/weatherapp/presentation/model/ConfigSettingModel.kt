/*
 * Groups the app's configuration settings, brand display data and account flags into one mutable
 * holder; the count and the flags have defaults, so callers must supply only the first two values.
 */
package es.zenritec.weatherapp.presentation.model

import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.coretemp.presentation.model.BrandDisplayModel

data class ConfigSettingModel(
    var configurationSettings: ConfigurationSettings,
    var brandDisplayModel: BrandDisplayModel,
    var notificationCounter: Int? = null,
    var existSendFeedbackKey: Boolean = false,
    var existReportBugsKey: Boolean = false,
    var isUserSubscribed: Boolean = false,
    var hasSubscriptionProducts: Boolean = false,
)
