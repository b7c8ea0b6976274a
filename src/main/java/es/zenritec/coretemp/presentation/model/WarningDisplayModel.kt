package es.zenritec.coretemp.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel

/**
 * All texts arrive preformatted as strings. Only regionName and regionUrlized may be null, and the
 * secondary constructor fills every field except icon and severity with fixed text.
 */
data class WarningDisplayModel(
    val id: String,
    val title: String,
    val subtitle: String,
    val icon: IconDisplayModel,
    val severity: Int,
    val regionId: String,
    val description: String,
    val from: String,
    val to: String,
    val probability: String,
    val regionName: String?,
    val regionUrlized: String?,
) {
    /** The zone the warning covers, as the detail box shows it. */
    val hazardText: String? get() = subtitle

    /** The phenomena the warning describes. */
    val levelDescription: String get() = description

    /** The name of the warning's level: 1 (or less) low, 2 medium, 3 (or more) high. */
    @get:StringRes
    val levelName: Int
        get() = when {
            severity <= 1 -> R.string.filter_warning_type_low_title_singular
            severity == 2 -> R.string.filter_warning_type_medium_title_singular
            else -> R.string.filter_warning_type_high_title_singular
        }

    /** The dot drawn in the colour of the warning's level. */
    @get:DrawableRes
    val iconRes: Int
        get() = when {
            severity <= 1 -> R.drawable.warning_dot_background_severity_1
            severity == 2 -> R.drawable.warning_dot_background_severity_2
            else -> R.drawable.warning_dot_background_severity_3
        }

    // Sample warning with fixed placeholder values
    constructor(icon: IconDisplayModel, severity: Int) : this(
        id = "id",
        title = "Costero",
        subtitle = "Costa - Ampurdán",
        icon = icon,
        severity = severity,
        regionId = "regionId",
        description = "Viento del norte y nordeste de 50 a 60 kmhh",
        from = "15 Feb 21:00",
        to = "16 Feb 08:59",
        probability = "40%-70%",
        regionName = "Girona",
        regionUrlized = null,
    )
}
