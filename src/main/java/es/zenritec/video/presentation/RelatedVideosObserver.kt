/*
 * Handles each related videos list: a non-null list renders the RelatedVideos composable in the
 * fragment's compose view, and item taps go to a VideoFragmentCallback of type 4. Null fades that
 * view out over 250 ms and then hides it through a VideoFragmentAction of type 0. An empty list
 * still renders; only null fades out.
 */
package es.zenritec.video.presentation

import androidx.compose.ui.platform.ViewCompositionStrategy
import es.zenritec.coretemp.presentation.helpers.AnimationHandler
import es.zenritec.video.databinding.VideoFragmentBinding
import es.zenritec.video.presentation.composable.RelatedVideos
import es.zenritec.video.presentation.model.RelatedVideoDisplayModel
import kotlinx.coroutines.flow.StateFlow

// Shows the related videos, or fades the list out when there are none
class RelatedVideosObserver(
    val relatedVideos: StateFlow<*>,
    private val fragment: VideoFragment,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val list = value as List<*>?
        if (list != null) {
            (fragment.binding!! as VideoFragmentBinding).composeView.apply {
                // Tying disposal to the view lifecycle drops the composition when the fragment's
                // view is destroyed.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnLifecycleDestroyed(fragment.viewLifecycleOwner)
                )
                setContent {
                    RelatedVideos(list as List<RelatedVideoDisplayModel>, VideoFragmentCallback(fragment, 4))
                }
            }
        } else {
            val videoComposeView = (fragment.binding!! as VideoFragmentBinding).composeView
            AnimationHandler.fadeOut(videoComposeView, 250L, VideoFragmentAction(fragment, 0))
        }
    }
}
