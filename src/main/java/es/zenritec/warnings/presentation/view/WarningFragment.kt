/*
 * Hosts the warnings screen by binding its layout and handing the view model and fragment
 * callbacks to the Compose WarningScreen. It also gives the base class the toolbar, ad view and ad
 * configuration. It listens for a Bundle returned through navigation saved state under
 * "warningType". Retry re-applies the initial arguments to the view model, and the ad view is
 * released before the base class tears down the view.
 */
package es.zenritec.warnings.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.getSavedStateLiveData
import es.zenritec.coretemp.presentation.extensions.observeLiveData
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.warnings.databinding.WarningFragmentBinding
import es.zenritec.warnings.presentation.composable.WarningScreen
import es.zenritec.warnings.presentation.viewmodel.WarningViewModel

@AndroidEntryPoint(BaseWarningFragment::class)
class WarningFragment : Hilt_WarningFragment<WarningViewModel, WarningFragmentBinding>() {
    override val bindingInflater: (LayoutInflater) -> WarningFragmentBinding =
        WarningFragmentBinding::inflate

    /**
     * Returning null supplies no analytics structure for this screen.
     */
    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    /** Set by WarningCallback's other mode. */
    var selectedValue: String? = null

    /**
     * Reads binding, so this is only valid while the view exists; contentUrl is inherited from the
     * base class.
     */
    override fun getConfigAdsView(): ConfigAdsView =
        ConfigAdsView(
            screenName = "warnings",
            contentUrl = contentUrl,
            adShadow = binding.adShadow
        )

    fun onBackAction() {
        // With the toolbar disabled the feature selection is cleared by passing null, otherwise
        // the activity's first action runs; either call is skipped if the activity is not a
        // MainListener.
        if (!viewModel.toolbarEnabled) (activity as? MainListener)?.onFeatureSelected(null)
        else (activity as? MainListener)?.onFirstAction()
    }

    override fun onViewInflated() {
        with(binding) {
            // Ties disposal to the view lifecycle rather than the fragment's, so the composition
            // does not outlive the binding while the fragment sits on the back stack.
            warningContent.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            warningContent.setContent {
                WarningScreen(
                    fragmentViewModel = viewModel,
                    onDayMapUrlChange = ::updateDayContentUrl,
                    clickItemBottom = ::sendTabClickEvent,
                    clickRetry = {
                        fetchData()
                    },
                    eventValue = ::sendEventTrack,
                )
            }
        }
    }

    /**
     * Retry reloads by feeding the same initial data back into the view model.
     */
    private fun fetchData() {
        viewModel.applyArguments(getInitialData())
    }

    override fun getToolbar(): BaseToolbar = binding.warningToolbar

    override fun getAdView(): AdManagerAdViewLayout = binding.adView

    override fun onDestroyView() {
        // Released before super so it happens while binding still refers to this view.
        binding.adView.releaseAdView()
        super.onDestroyView()
    }

    /**
     * Observa el tipo de aviso devuelto por la navegación
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no saved-state LiveData is returned, nothing is observed.
        findNavController().getSavedStateLiveData<Bundle>(key = "warningType")?.also {
            observeLiveData(it) { warning ->
                if (warning != null)
                    // Null bundles are ignored, and each non-null one gets a fresh WarningCallback
                    // bound to this fragment.
                    WarningCallback(this, 0).invoke(warning)
            }
        }
    }
}
