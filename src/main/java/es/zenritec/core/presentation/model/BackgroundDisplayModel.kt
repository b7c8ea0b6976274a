/*
 * Maps each combination of sky condition and time of day to a pair of color resource IDs for the
 * top and bottom of a background. Subclasses are singletons grouped by resource prefix: 100 clear,
 * 200 partly cloudy, 300 cloudy, 400 cover and 500 special, with day, night, sunrise and sunset
 * variants where present.
 */
package es.zenritec.core.presentation.model

import androidx.annotation.ColorRes
import androidx.compose.runtime.internal.StabilityInferred
import com.clima.weatherapp.R

@StabilityInferred(parameters = 1)
sealed class BackgroundDisplayModel(
    @ColorRes val topColor: Int,
    @ColorRes val bottomColor: Int
) {
    /**
     * The d, n, a and o parts of the resource names line up with the Day, Night, Sunrise and
     * Sunset objects in each group.
     */
    @StabilityInferred(parameters = 1)
    data object ClearDay : BackgroundDisplayModel(R.color.bg_100_d_top, R.color.bg_100_d_bottom)
    @StabilityInferred(parameters = 1)
    data object ClearNight : BackgroundDisplayModel(R.color.bg_100_n_top, R.color.bg_100_n_bottom)
    @StabilityInferred(parameters = 1)
    data object ClearSunrise : BackgroundDisplayModel(R.color.bg_100_a_top, R.color.bg_100_a_bottom)
    @StabilityInferred(parameters = 1)
    data object ClearSunset : BackgroundDisplayModel(R.color.bg_100_o_top, R.color.bg_100_o_bottom)

    @StabilityInferred(parameters = 1)
    data object PartlyCloudyDay :
        BackgroundDisplayModel(R.color.bg_200_d_top, R.color.bg_200_d_bottom)
    @StabilityInferred(parameters = 1)
    data object PartlyCloudyNight :
        BackgroundDisplayModel(R.color.bg_200_n_top, R.color.bg_200_n_bottom)
    @StabilityInferred(parameters = 1)
    data object PartlyCloudySunrise :
        BackgroundDisplayModel(R.color.bg_200_a_top, R.color.bg_200_a_bottom)
    @StabilityInferred(parameters = 1)
    data object PartlyCloudySunset :
        BackgroundDisplayModel(R.color.bg_200_o_top, R.color.bg_200_o_bottom)

    @StabilityInferred(parameters = 1)
    data object CloudyDay : BackgroundDisplayModel(R.color.bg_300_d_top, R.color.bg_300_d_bottom)
    @StabilityInferred(parameters = 1)
    data object CloudyNight : BackgroundDisplayModel(R.color.bg_300_n_top, R.color.bg_300_n_bottom)
    @StabilityInferred(parameters = 1)
    data object CloudySunrise :
        BackgroundDisplayModel(R.color.bg_300_a_top, R.color.bg_300_a_bottom)
    @StabilityInferred(parameters = 1)
    data object CloudySunset :
        BackgroundDisplayModel(R.color.bg_300_o_top, R.color.bg_300_o_bottom)

    /**
     * The cover group has only a night variant and CoverSds, so there is no cover day, sunrise or
     * sunset object.
     */
    @StabilityInferred(parameters = 1)
    data object CoverNight : BackgroundDisplayModel(R.color.bg_400_n_top, R.color.bg_400_n_bottom)
    @StabilityInferred(parameters = 1)
    data object CoverSds : BackgroundDisplayModel(R.color.bg_400_ado_top, R.color.bg_400_ado_bottom)

    @StabilityInferred(parameters = 1)
    data object Special1 :
        BackgroundDisplayModel(R.color.bg_500_es1_top, R.color.bg_500_es1_bottom)
    @StabilityInferred(parameters = 1)
    data object Special2 :
        BackgroundDisplayModel(R.color.bg_500_es2_top, R.color.bg_500_es2_bottom)

    /**
     * Top and bottom use the same resource, so this background has one flat color instead of two
     * distinct ones.
     */
    @StabilityInferred(parameters = 1)
    data object DarkMode :
        BackgroundDisplayModel(R.color.dark_shadow, R.color.dark_shadow)

}
