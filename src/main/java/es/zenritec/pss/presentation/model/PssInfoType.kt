package es.zenritec.pss.presentation.model

import com.clima.weatherapp.R

/**
 * Being sealed, an exhaustive when over this type must cover IntensityType, PrecipitationType and
 * Clock.
 */
sealed class PssInfoType {
    /**
     * PssInfoType.IntensityType
     *
     * This data class is a sealed type that contains the information of the precipitation intensity.
     * It has the following parameters:
     * @param pssIntensityType: indicates the type of intensity.
     */
    data class IntensityType(val pssIntensityType: PssPrecipitationIntensity) : PssInfoType()

    /**
     * PssInfoType.PrecipitationType
     *
     * This data class is a sealed type that contains the information of the precipitation type.
     * It has the following parameters:
     * @param pssPrecipitationType: indicates the type of precipitation.
     */
    data class PrecipitationType(val pssPrecipitationType: PssPrecipitationType) : PssInfoType()

    /**
     * PssInfoType.Clock
     *
     * This data class is a sealed type that contains the icon and hour to be displayed on the clock.
     * It has the following parameters:
     * @param icon (Int): the icon to be displayed on the clock, always the clock icon.
     * @param hour (String): the time to display on the clock.
     */
    data class Clock private constructor(
        val icon: Int,
        val hour: String,
    ) : PssInfoType() {
        /**
         * The only public constructor fixes the icon to the clock drawable, so two Clocks with the
         * same hour are always equal.
         */
        constructor(hour: String) : this(R.drawable.icon_clock, hour)
    }

}
