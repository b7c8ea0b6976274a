/*
 * Composable that shows an optional label as bold, uppercase Roboto Condensed text, with 10 dp
 * horizontal padding and vertical padding from a dimension resource.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.clima.weatherapp.R
import es.zenritec.core.presentation.theme.robotoCondensedTypography
import java.util.Locale

@Composable
internal fun PoiLabelText(label: String?) {
    // A null label gives empty text, and Locale.ROOT keeps uppercasing independent of the device
    // locale, so "poi" always becomes "POI".
    val text = label?.uppercase(Locale.ROOT) ?: ""
    val textStyle = robotoCondensedTypography.body1.copy(fontWeight = FontWeight.Bold)
    Text(
        text = text,
        modifier = Modifier.padding(
            horizontal = 10.dp,
            vertical = dimensionResource(R.dimen.default_x_small_margin)
        ),
        style = textStyle
    )
}
