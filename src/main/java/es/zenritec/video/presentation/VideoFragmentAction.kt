package es.zenritec.video.presentation

import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.video.databinding.VideoFragmentBinding

// Type 0 hides the related videos view of a VideoFragment, any other type navigates back from a VideoViewModel
class VideoFragmentAction(
    private val target: Any?,
    private val type: Int,
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                // target must be a VideoFragment with a bound view, or this throws.
                val composeView = ((target as VideoFragment).binding!! as VideoFragmentBinding).composeView
                composeView.setGone()
            }

            else -> {
                // Any other target type throws on this cast.
                val viewModel = target as VideoViewModel
                viewModel.screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack
            }
        }
    }
}
