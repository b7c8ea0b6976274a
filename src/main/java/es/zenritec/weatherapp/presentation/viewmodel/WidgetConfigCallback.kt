/*
 * Two function objects that chain asynchronous steps, picking their behaviour from a number fixed
 * at construction. WidgetConfigCallback writes the selected poi's id and search-mode state
 * straight into WidgetConfigViewModel. It then starts requests whose results arrive at
 * WidgetConfigSemaphoreLambda instances numbered 1, 2 or 3, all sharing one Semaphore.
 * ShareWeatherCallback renders a share image, hands a new type-1 instance of itself along with it,
 * and then turns the returned Uri into a share or error navigation on the view model.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import android.net.Uri
import com.clima.weatherapp.R
import es.zenritec.core.domain.extensions.findRegionName
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.presentation.model.customview.BitmapTypeShare
import es.zenritec.coretemp.presentation.model.customview.DialogInfoType
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.ShareWeatherDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.customview.ShareContentLayout
import es.zenritec.coretemp.presentation.view.customview.ShareWeatherLayout
import es.zenritec.weatherapp.presentation.viewmodel.WidgetConfigViewModel.WidgetConfigUiState
import java.util.concurrent.Semaphore
import kotlinx.coroutines.flow.update

/**
 * Callback of [WidgetConfigViewModel]: with [id] 0 it receives a region id and loads its warnings;
 * otherwise it receives the selected [Poi], stores it and loads its warnings and days.
 */
class WidgetConfigCallback(
    private val viewModel: WidgetConfigViewModel,
    private val semaphore: Semaphore,
    private val id: Int,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (id) {
            0 -> {
                // Throws if data is null or not a String.
                val regionId = data as String
                viewModel.getWarnings(regionId, WidgetConfigSemaphoreLambda(viewModel, semaphore, 1))
            }
            else -> {
                val poi = data as Poi
                // When the poi has no region list or findRegionName returns null, warnings are
                // requested with an empty id.
                val provinceId = poi.regionList?.findRegionName() ?: ""
                val township = poi.id

                // Set before the UI update and before both requests start.
                viewModel.selectedPoiId = township

                viewModel.mutableUiState.update { state: WidgetConfigUiState ->
                    state.copy(
                        isSearchMode = true,
                        selectedPoi = viewModel.poiMapper.toDisplayModel(poi),
                    )
                }

                // Both requests are started here, each reporting to its own numbered callback on
                // the same semaphore.
                viewModel.getWarnings(provinceId, WidgetConfigSemaphoreLambda(viewModel, semaphore, 2))
                viewModel.getDays(
                    townshipId = township,
                    callback = WidgetConfigSemaphoreLambda(
                        viewModel = viewModel,
                        semaphore = semaphore,
                        id = 3
                    )
                )
            }
        }
    }
}

/**
 * Type 0 renders the weather share layout; any other type handles the resulting image Uri.
 */
class ShareWeatherCallback(
    private val viewModel: BaseWeatherViewModel,
    private val poiModel: PoiDisplayModel,
    private val type: Int,
) : (Any?) -> Unit {
    /**
     * Type 0 expects a Pair and maps it with shareWeatherMapper. A new type-1 callback for the
     * same poi goes into the last render argument together with shareHelper.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val pair = p1 as Pair<*, *>
                val shareHelper = viewModel.shareHelper
                val model = viewModel.shareWeatherMapper.map(pair)
                val callback = ShareWeatherCallback(viewModel, poiModel, 1)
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
                // A non-null Uri is shared together with poiModel. A null one shows the
                // share-error dialog instead.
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
