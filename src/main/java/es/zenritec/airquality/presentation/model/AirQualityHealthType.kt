/*
 * Closed set of display levels, each bundling the background colour, text colour, label text and
 * icon resources used to draw one air-quality level. Because the class is sealed and each level is
 * a data object, a `when` over it can be exhaustive without an else branch, and each level is a
 * single shared instance. The levels run Good, Moderate, Low, Bad, VeryBad, Risky, matching label
 * strings level0 to level5, plus NoInfo.
 */
package es.zenritec.airquality.presentation.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.clima.weatherapp.R

/**
 * labelRes is nullable, so callers must handle a level without a label text.
 */
sealed class AirQualityHealthType(
    @ColorRes val backgroundColorRes: Int,
    @ColorRes val textColorRes: Int,
    @StringRes val labelRes: Int?,
    @DrawableRes val iconRes: Int,
) {

    /**
     * Good, Moderate and NoInfo use the I_500 text colour. The other levels use white_no_alpha.
     */
    data object Good : AirQualityHealthType(
        backgroundColorRes = R.color.G_500,
        textColorRes = R.color.I_500,
        labelRes = R.string.pollution_info_level0,
        iconRes = R.drawable.ic_ica_station_details_good
    )

    data object Moderate : AirQualityHealthType(
        backgroundColorRes = R.color.Y_500,
        textColorRes = R.color.I_500,
        labelRes = R.string.pollution_info_level1,
        iconRes = R.drawable.ic_ica_station_details_moderate
    )

    data object Low : AirQualityHealthType(
        backgroundColorRes = R.color.O_500,
        textColorRes = R.color.white_no_alpha,
        labelRes = R.string.pollution_info_level2,
        iconRes = R.drawable.ic_ica_station_details_low
    )

    data object Bad : AirQualityHealthType(
        backgroundColorRes = R.color.R_500,
        textColorRes = R.color.white_no_alpha,
        labelRes = R.string.pollution_info_level3,
        iconRes = R.drawable.ic_ica_station_details_bad
    )

    data object VeryBad : AirQualityHealthType(
        backgroundColorRes = R.color.B_500,
        textColorRes = R.color.white_no_alpha,
        labelRes = R.string.pollution_info_level4,
        iconRes = R.drawable.ic_ica_station_details_very_bad
    )

    data object Risky : AirQualityHealthType(
        backgroundColorRes = R.color.D_500,
        textColorRes = R.color.white_no_alpha,
        labelRes = R.string.pollution_info_level5,
        iconRes = R.drawable.ic_ica_station_details_risky
    )

    /**
     * NoInfo is the only level with a null labelRes.
     */
    data object NoInfo : AirQualityHealthType(
        backgroundColorRes = R.color.S_100,
        textColorRes = R.color.I_500,
        labelRes = null,
        iconRes = R.drawable.ic_ica_station_details_no_info
    )

}
