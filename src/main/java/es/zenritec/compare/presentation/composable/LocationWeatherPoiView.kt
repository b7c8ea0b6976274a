package es.zenritec.compare.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel

/**
 * First column of the comparison: the three compared places, one cell each, under a header band
 * as high as the date header of the data columns, so each place sits beside its own data row.
 */
@Composable
fun LocationWeatherPoiView(
    modifier: Modifier = Modifier,
    infoA: PoiDisplayModel?,
    infoB: PoiDisplayModel?,
    infoC: PoiDisplayModel?
) {
    val itemWidth = dimensionResource(R.dimen.comparator_item_width)
    val itemHeight = dimensionResource(R.dimen.comparator_item_height)
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.surface)
            .width(itemWidth)
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.default_xx_large_dim)))
        HorizontalDivider(Modifier, false)
        listOf(infoA, infoB, infoC).forEach { poi ->
            LocationPoiItem(modifier = Modifier.width(itemWidth).height(itemHeight), model = poi)
        }
    }
}
