/*
 * Presents the tutorial in a full-screen dual-option dialog layout and binds the view model's
 * state to it. The fragment gives no analytics structure and an ad config built from an empty
 * string. Closing asks the host activity to select a null feature.
 */
package es.zenritec.coretemp.presentation.view.feature.tutorial

import android.view.LayoutInflater
import dagger.hilt.android.AndroidEntryPoint
import es.zenritec.core.presentation.ads.model.ConfigAdsView
import es.zenritec.coretemp.databinding.FullDualOptionDialogLayoutBinding
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.extensions.diff
import es.zenritec.coretemp.presentation.listener.MainListener
import es.zenritec.coretemp.presentation.viewmodel.feature.tutorial.TutorialViewModel

@AndroidEntryPoint(BaseModelFragment::class)
class TutorialFragment :
    Hilt_TutorialFragment<TutorialViewModel, FullDualOptionDialogLayoutBinding>() {

    override val bindingInflater: (LayoutInflater) -> FullDualOptionDialogLayoutBinding =
        FullDualOptionDialogLayoutBinding::inflate

    override fun getAnalyticsStructure(): AnalyticsAppStructure? = null

    override fun getConfigAdsView(): ConfigAdsView = ConfigAdsView("")

    /**
     * The safe cast means nothing happens when the host activity does not implement MainListener.
     */
    override fun closeTutorial(){
        (activity as? MainListener)?.onFeatureSelected(null)
    }

    /**
     * The identity selector passes the whole state to bindModels, and viewLifecycleOwner is used
     * rather than the fragment itself.
     */
    override fun observeUiState() {
        viewModel.state.diff(
            viewLifecycleOwner,
            { it },
            ::bindModels
        )
    }
}
