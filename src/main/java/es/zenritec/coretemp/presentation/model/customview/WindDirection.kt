package es.zenritec.coretemp.presentation.model.customview

import androidx.annotation.DrawableRes
import com.clima.weatherapp.R

/**
 * The 16 compass points the wind blows from, with the arrow's rotation in degrees (north = 0,
 * clockwise) and the wind icon drawn for it.
 */
enum class WindDirection(val degrees: Int, @DrawableRes val icon: Int = R.drawable.icon_line_wind) {
    N(0),
    NNE(22),
    NE(45),
    ENE(67),
    E(90),
    ESE(112),
    SE(135),
    SSE(157),
    S(180),
    SSW(202),
    SW(225),
    WSW(247),
    W(270),
    WNW(292),
    NW(315),
    NNW(337)
}
