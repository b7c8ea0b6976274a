/*
 * Shows a legend for one LegendTypeModel in a dialog. The type name comes from the fragment
 * arguments. The code sets the title and an optional description, makes the close button dismiss
 * the dialog, and fills a horizontal list through LegendAdapter with the repository's start and
 * end dates. Any exception while populating is recorded to Crashlytics instead of crashing, which
 * can leave the legend partly filled.
 */
package es.zenritec.core.presentation.view.customview

import androidx.recyclerview.widget.LinearLayoutManager
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.databinding.CustomLegendDialogBinding
import es.zenritec.core.presentation.adapter.legend.LegendAdapter
import es.zenritec.core.presentation.extensions.setup
import es.zenritec.core.presentation.extensions.visible
import es.zenritec.coretemp.presentation.model.display.common.LegendTypeModel

@AndroidEntryPoint
class CustomBottomSheetDialog() :
    Hilt_CustomBottomSheetDialog<CustomBottomSheetViewModel, CustomLegendDialogBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.custom_legend_dialog
    }

    override fun populateLegend() {
        try {
            // With no arguments or no stored key the legend falls back to RAIN_PRECIP; valueOf
            // throws for a name that matches no constant, and the catch below records that.
            val name = arguments?.getString(LEGEND_TYPE) ?: "RAIN_PRECIP"
            val legendType = LegendTypeModel.valueOf(name)

            val legendLayout: CustomLegendDialogBinding = binding!!
            val title = legendLayout.legendDescription
            val titleRadar = legendLayout.title
            titleRadar.text = context?.getString(legendType.titleRes)
            val titleInfoId = legendType.descriptionRes
            // The description view is made visible only when the legend type has a description
            // resource.
            titleInfoId?.let {
                title.visible()
                title.text = context?.getString(it)
            }
            legendLayout.btnClose.setOnClickListener { dismiss() }

            val startDate = getViewModel().useCase.repository.getStartDate()
            val endDate = getViewModel().useCase.repository.getEndDate()
            val timeText = Pair(startDate, endDate)

            val adapter = LegendAdapter(legendType, legendType.legendItems(), timeText)
            legendLayout.legendData.setup(
                layManager = LinearLayoutManager(context),
                adapter = adapter,
                isHorizontal = true
            )
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

}

private const val LEGEND_TYPE = "legendType"
