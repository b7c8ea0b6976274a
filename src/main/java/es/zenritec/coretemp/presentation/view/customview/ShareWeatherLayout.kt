/*
 * Fills a shared weather card from a ShareWeatherDisplayModel: a gradient background, place name,
 * region, description, date, current, maximum and minimum temperatures, and then the weather icon.
 * The caller supplies the layout resource id. As with the other share layouts, rendering is
 * triggered from the icon load's callback.
 */
package es.zenritec.coretemp.presentation.view.customview

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.extensions.loadBitmapForImageView
import es.zenritec.coretemp.presentation.extensions.setBackgroundDrawable
import es.zenritec.coretemp.presentation.helpers.GlideRequestManagerProvider
import es.zenritec.coretemp.presentation.model.display.common.ShareWeatherDisplayModel

internal class ShareWeatherLayout(
    context: Context,
    layoutId: Int
) : ShareContentLayout<ShareWeatherDisplayModel>(
    context = context,
    layoutId = layoutId
) {

    override fun loadContent(displayModel: ShareWeatherDisplayModel, renderer: ShareContentRenderer) {
        // The background is a two-colour drawable built from the model's top and bottom colours.
        view.setBackgroundDrawable(
            displayModel.background.topColor,
            displayModel.background.bottomColor
        )
        view.findViewById<TextView>(R.id.share_weather_poi_name).text = displayModel.poiName
        view.findViewById<TextView>(R.id.share_weather_region).text = displayModel.poiRegion
        view.findViewById<TextView>(R.id.share_weather_description).text = displayModel.description
        view.findViewById<TextView>(R.id.share_weather_date).text = displayModel.date
        view.findViewById<TextView>(R.id.share_poi_current_temp).text = displayModel.currentTemperature
        view.findViewById<TextView>(R.id.share_max_value).text = displayModel.maxTemperature
        view.findViewById<TextView>(R.id.share_min_value).text = displayModel.minTemperature
        // renderer is called only from the icon load's completion callback. If this image view is
        // missing, nothing here triggers rendering.
        view.findViewById<ImageView>(R.id.share_poi_weather_icon)?.let { imageView ->
            imageView.loadBitmapForImageView(
                url = displayModel.weatherIcon,
                requestManager = GlideRequestManagerProvider.getRequestManager(context),
                function = {
                    renderer.invoke()
                }
            )
        }
    }

}
