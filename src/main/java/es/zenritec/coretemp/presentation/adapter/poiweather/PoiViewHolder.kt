/*
 * Holds one list row whose item view is a ComposeView. bind replaces that view's content with a
 * PoiView for the given model. The PoiView is wrapped in TransparentScreen and padded horizontally
 * and vertically from dimension resources.
 */
package es.zenritec.coretemp.presentation.adapter.poiweather

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.compose.ComposeViewHolder
import es.zenritec.coretemp.presentation.compose.component.TransparentScreen
import es.zenritec.coretemp.presentation.model.boxes.WeatherListPoiDisplayModel

public class PoiViewHolder(
  view: ComposeView
) : ComposeViewHolder(composeView = view) {

  /**
   * Each call replaces the earlier composition, so a reused holder shows only the latest model and
   * callback. The cast requires itemView to be a ComposeView.
   */
  public fun bind(
    poiListModel: WeatherListPoiDisplayModel,
    onClick: (item: WeatherListPoiDisplayModel) -> Unit
  ) {
    (itemView as ComposeView).setContent {
      TransparentScreen {
        PoiView(
            values = PaddingValues(horizontal = dimensionResource(id = R.dimen.default_med_dim), vertical =
                dimensionResource(id = R.dimen.default_small_margin)
            ),
            weatherListPoiModel = poiListModel,
            function = onClick
        )
      }
    }
  }
}
