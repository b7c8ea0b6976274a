package es.zenritec.weatherapp.presentation.viewmodel

import android.net.Uri
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.model.customview.BitmapTypeShare
import es.zenritec.coretemp.presentation.model.customview.DialogInfoType
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.ShareWeatherDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.customview.ShareContentLayout
import es.zenritec.coretemp.presentation.view.customview.ShareWeatherLayout

/**
 * Type 0 renders the weather share layout; any other type handles the resulting image Uri.
 */
class WidgetConfigCallback(
    private val viewModel: BaseWeatherViewModel,
    private val poiModel: PoiDisplayModel,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Type 0 expects a Pair; every other type takes the Uri branch. A wrong argument type
        // makes the cast throw.
        when (type) {
            0 -> {
                val pair = p1 as Pair<*, *>
                val shareHelper = viewModel.shareHelper
                val model = viewModel.shareWeatherMapper.map(pair)
                // A type-1 instance with the same poiModel is handed to the render call.
                val callback = WidgetConfigCallback(viewModel, poiModel, 1)
                val context = shareHelper.getContext()
                val layout: ShareContentLayout<ShareWeatherDisplayModel> =
                    ShareWeatherLayout(context, R.layout.share_weather_box_layout)
                val title = shareHelper.getContext().getString(R.string.weather_in)
                layout.render(
                    model,
                    title,
                    shareHelper.flavorProvider.getFlavor().getBranding().logo,
                    200,
                    androidx.navigation.d_2(14, callback, shareHelper)
                )
            }
            else -> {
                // A null Uri is shown as a share error dialog instead of a share flow.
                val uri = p1 as Uri?
                if (uri != null) {
                    viewModel.screenFlowStatus.setValue(
                        ScreenFlowStatus.CommonFlow.ShareBitmap(BitmapTypeShare.Weather(uri, poiModel))
                    )
                } else {
                    viewModel.screenFlowStatus.setValue(
                        ScreenFlowStatus.ErrorFlow.DialogErrorInfo(DialogInfoType.ShareError)
                    )
                }
            }
        }
    }
}
