/*
 * Shows a placeholder while a point-of-interest card is loading. It is a full-width column, at
 * least as tall as the weather list box dimension, with a dots loading animation centred both
 * ways. The preview draws it inside TransparentScreen.
 */
package es.zenritec.coretemp.presentation.adapter.poiweather

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.DotsLoadingView
import es.zenritec.coretemp.presentation.compose.component.TransparentScreen

@Composable
public fun LoadingPoiView(modifier: Modifier = Modifier): Unit {
  // defaultMinSize only sets a floor, so taller content or larger incoming constraints can still
  // make the column grow.
  Column(modifier = modifier
      .defaultMinSize(minHeight = dimensionResource(id =
          R.dimen.weather_list_box_height)
      )
      .fillMaxWidth(), verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally) {
    // The animation keeps a fixed width of 100 dp however wide the column is.
    DotsLoadingView(Modifier.width(100.dp), holder = false)
  }
}

@Preview
@Composable
private fun LoadingPoiViewPreview() {
  TransparentScreen {
    LoadingPoiView()
  }
}
