/*
 * Defines a closed set of screen backgrounds, each holding a pair of Android color resource ids
 * for its top and bottom color. Every case except DarkMode is a singleton object built once with
 * two R.color ids, so it can be compared by identity or matched exhaustively in a when.
 */
package es.zenritec.core.presentation.model.display.common

import com.clima.weatherapp.R

/**
 * topColor and bottomColor are resource ids from R.color, not ARGB values, so they must be
 * resolved through Resources or a Context before use.
 */
sealed class BackgroundDisplayModel(
    val topColor: Int,
    val bottomColor: Int
) {
    // Carries no gradient colors of its own
    class DarkMode : BackgroundDisplayModel(0,0)

    /**
     * The object cases fix their ids at compile time, and a when over this sealed class must cover
     * each of them plus DarkMode or use else.
     */
    object ClearDay : BackgroundDisplayModel(topColor = R.color.bg_100_d_top, bottomColor = R.color.bg_100_d_bottom)

    object ClearNight : BackgroundDisplayModel(topColor = R.color.bg_100_n_top, bottomColor = R.color.bg_100_n_bottom)

    object PartlyCloudyDay : BackgroundDisplayModel(topColor = R.color.bg_200_d_top, bottomColor = R.color.bg_200_d_bottom)

    object PartlyCloudyNight : BackgroundDisplayModel(topColor = R.color.bg_200_n_top, bottomColor = R.color.bg_200_n_bottom)

    object CloudyDay : BackgroundDisplayModel(topColor = R.color.bg_300_d_top, bottomColor = R.color.bg_300_d_bottom)

    object CloudyNight : BackgroundDisplayModel(topColor = R.color.bg_300_n_top, bottomColor = R.color.bg_300_n_bottom)

    object CoverNight : BackgroundDisplayModel(topColor = R.color.bg_400_n_top, bottomColor = R.color.bg_400_n_bottom)

    object ClearSunrise : BackgroundDisplayModel(topColor = R.color.bg_100_a_top, bottomColor = R.color.bg_100_a_bottom)

    object ClearSunset : BackgroundDisplayModel(topColor = R.color.bg_100_o_top, bottomColor = R.color.bg_100_o_bottom)

    object PartlyCloudySunrise : BackgroundDisplayModel(topColor = R.color.bg_200_a_top, bottomColor = R.color.bg_200_a_bottom)

    object PartlyCloudySunset : BackgroundDisplayModel(topColor = R.color.bg_200_o_top, bottomColor = R.color.bg_200_o_bottom)

    object CloudySunrise : BackgroundDisplayModel(topColor = R.color.bg_300_a_top, bottomColor = R.color.bg_300_a_bottom)

    object CloudySunset : BackgroundDisplayModel(topColor = R.color.bg_300_o_top, bottomColor = R.color.bg_300_o_bottom)

    object CoverSds : BackgroundDisplayModel(topColor = R.color.bg_400_ado_top, bottomColor = R.color.bg_400_ado_bottom)

    object Special1 : BackgroundDisplayModel(topColor = R.color.bg_500_es1_top, bottomColor = R.color.bg_500_es1_bottom)

    object Special2 : BackgroundDisplayModel(topColor = R.color.bg_500_es2_top, bottomColor = R.color.bg_500_es2_bottom)
}
