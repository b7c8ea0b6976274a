package es.zenritec.coretemp.presentation.view.customview

import android.view.LayoutInflater
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.coretemp.databinding.CustomLegendDialogBinding
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.compose.component.EltScreen

@AndroidEntryPoint
class CustomBottomSheetDialog :
    BaseBottomSheetDialogFragment<CustomBottomSheetViewModel, CustomLegendDialogBinding>() {

    override val bindingInflater: (LayoutInflater) -> CustomLegendDialogBinding =
        CustomLegendDialogBinding::inflate

    // This dialog is not tracked in analytics
    override val analyticsAppStructure: AnalyticsAppStructure?
        get() = null

    override fun initViews() {
        try {
            (viewBinding as CustomLegendDialogBinding).apply {
                legendView.apply {
                    // The composition is tied to the view's lifecycle, not the fragment's, so it
                    // is released whenever the dialog's view is destroyed.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                    setContent {
                        EltScreen {
                            // Without a "legendType" argument, the rain precipitation legend is
                            // shown.
                            val legendType =
                                arguments?.getString("legendType") ?: "RAIN_PRECIP"
                            // The legend's close action dismisses this dialog.
                            LegendDialog(
                                legendType,
                                viewModel.unitsUseCase.repository.getTempUnit(),
                                viewModel.unitsUseCase.repository.getPrecipUnit()
                            ) { dismiss() }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Setup failures are only recorded here. The exception does not propagate, and the
            // dialog is not dismissed.
            Firebase.crashlytics.recordException(e)
        }
    }
}
