package es.zenritec.ski.presentation

import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel

/**
 * The back icon of the ski screens' toolbars (written from its callers, SkiResultHandler and
 * SkiInfoStateHandler): it posts the back navigation on the view model's screen flow.
 */
class SkiBackAction(
    private val viewModel: BaseViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack
    }
}
