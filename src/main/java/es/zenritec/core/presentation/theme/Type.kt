/*
 * Defines two font families from bundled font resources and two Material typographies built on
 * them. Each family maps weights to font files, so a style's fontWeight selects the file.
 * composeTheme installs the poppins typography.
 */
package es.zenritec.core.presentation.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.clima.weatherapp.R

/**
 * Four weights map to four files, so a TextStyle's fontWeight picks the matching file; the styles
 * below use only Bold and Normal.
 */
val poppinsFontFamily = FontFamily(
    Font(R.font.poppins_bold, FontWeight.Bold),
    Font(R.font.poppins_medium, FontWeight.Medium),
    Font(R.font.poppins_regular, FontWeight.Normal),
    Font(R.font.poppins_semibold, FontWeight.SemiBold),
)

/**
 * Only Bold and Normal files exist, so other weights requested with this family resolve to the
 * nearest of these two.
 */
val robotoCondensedFontFamily = FontFamily(
    Font(R.font.robotocondensed_bold, FontWeight.Bold),
    Font(R.font.robotocondensed_regular, FontWeight.Normal)
)

/**
 * Every style turns off font padding so the text box hugs the glyphs. At 24sp, h4 is larger than
 * h2 and h3, and body1 and body2 differ only in weight. Slots left unset keep Material's defaults.
 */
val poppinsTypography = Typography(
    h1 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    ),
    h2 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 22.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    ),
    h3 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    ),
    h4 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 24.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    ),
    h5 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    ),
    body1 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    ),
    body2 = TextStyle(
        fontFamily = poppinsFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    ),
)

/**
 * subtitle1 and subtitle2 keep platform font padding, unlike the other styles here, so they sit
 * taller than text of the same size.
 */
val robotoCondensedTypography = Typography(
    h3 = TextStyle(
        fontFamily = robotoCondensedFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    ),
    subtitle1 = TextStyle(
        fontFamily = robotoCondensedFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 24.sp
    ),
    subtitle2 = TextStyle(
        fontFamily = robotoCondensedFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 18.sp
    ),
    body1 = TextStyle(
        fontFamily = robotoCondensedFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )
)
